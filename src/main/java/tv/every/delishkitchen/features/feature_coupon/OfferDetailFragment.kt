/*
 * Shows one offer of the store saved in commonPrefs and adds it to or removes it from the basket
 * through CouponApi. newInstance packs the offer id and an optional OfferDto into the arguments.
 * onCreateView paints that DTO at once. onViewCreated then fetches the detail, which repaints the
 * same fields and fills the overview and disclaimer. The inBasket field decides whether a tap
 * deletes or adds, and toggling drops taps while a request runs. All requests share one
 * CompositeDisposable that is cleared with the view, so no answer reaches a binding that is gone.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.history2.CommonPrefs
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.OfferDto
import tv.every.delishkitchen.core.model.catalina.PutBasket
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferDetailBinding

/**
 * An offer of the chosen store: its picture, discount, overview and terms, and the button that puts it into the
 * basket or takes it out.
 */
class OfferDetailFragment : Fragment() {

    companion object {
        private const val ARG_OFFER_ID = "ARG_OFFER_ID"
        private const val ARG_OFFER_DATA = "ARG_OFFER_DATA"

        /**
         * offerData may be null; the screen then stays empty until load answers.
         */
        fun newInstance(offerId: Long, offerData: OfferDto?) = OfferDetailFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_OFFER_ID, offerId)
                putParcelable(ARG_OFFER_DATA, offerData)
            }
        }
    }

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()
    private val disposables = CompositeDisposable()
    /**
     * Mirrors the button. toggleBasket reads it to choose between deleteOffer and addOffer, and
     * only a successful answer flips it.
     */
    private var inBasket = false
    /**
     * Set just before a toggle request is subscribed and reset by doFinally, which runs on
     * success, on error and on disposal.
     */
    private var toggling = false
    private lateinit var binding: FragmentOfferDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOfferDetailBinding.inflate(inflater, container, false)
        // The preview fills picture, discount, title and button before any network answer.
        // Overview and disclaimer stay empty until load fills them.
        requireArguments().getParcelable<OfferDto>(ARG_OFFER_DATA)?.let {
            show(it.pictureUrl, it.discountValue, it.title, it.subtitle, it.inBasket)
        }
        binding.couponButton.setOnClickListener { toggleBasket() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every new view, so coming back from the back stack fetches the offer again.
        load()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the CompositeDisposable usable for the next view of this
        // same fragment instance.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Also stores inBasket, so the next tap acts on what the button now shows.
     */
    private fun show(pictureUrl: String, discountValue: Int, title: String, subtitle: String, inBasket: Boolean) {
        Glide.with(binding.offerImage).load(pictureUrl).into(binding.offerImage)
        // The discount is a format argument of coupon_discount, e.g. discountValue 30 fills its
        // placeholder with 30.
        binding.discountText.text = getString(R.string.coupon_discount, discountValue)
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        this.inBasket = inBasket
        binding.couponButton.setCheckedAndRefresh(inBasket)
    }

    private fun load() {
        // With no selected shop nothing is fetched, and any preview stays as it is.
        val store = commonPrefs.couponSelectedShop ?: return
        // A store without a retailer is sent with retailer id 0.
        disposables.add(
            couponApi.getDetail(requireArguments().getLong(ARG_OFFER_ID), store.retailer?.id ?: 0L, store.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val offer = response.body()?.data ?: return@subscribe
                    // Reached only when the body carried data. Otherwise the subscriber returned
                    // early, and errors are only logged, so the screen keeps what it had.
                    show(offer.pictureUrl, offer.discountValue, offer.title, offer.subtitle, offer.inBasket)
                    binding.overviewText.text = offer.overview
                    binding.disclaimerText.text = offer.disclaimer
                }, { ErrorLogger.logException(it) })
        )
    }

    /** Puts the offer into the basket, or takes it out; the button follows once the backend has it. */
    private fun toggleBasket() {
        // A second tap during a request would read the same stale inBasket and repeat the same
        // call, so it is ignored.
        if (toggling) return
        val store = commonPrefs.couponSelectedShop ?: return
        val offerId = requireArguments().getLong(ARG_OFFER_ID)
        val retailerId = store.retailer?.id ?: 0L
        // inBasket true leads to deleteOffer; false leads to addOffer with a PutBasket built from
        // the same three ids.
        val call = if (inBasket) couponApi.deleteOffer(offerId, retailerId, store.id)
        else couponApi.addOffer(PutBasket(offerId, retailerId, store.id))
        // Set before subscribing, so any tap from now until doFinally returns early.
        toggling = true
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { toggling = false }
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Flips only on an HTTP success. A failed response or an error leaves the
                        // field and the button unchanged.
                        inBasket = !inBasket
                        binding.couponButton.setCheckedAndRefresh(inBasket)
                    }
                }, { ErrorLogger.logException(it) })
        )
    }
}
