/*
 * Lists the selected shop's offers, narrowed to one category when one is given, and loads twenty
 * at a time as the list scrolls toward its end. load is called once when the view is created and
 * again by the scroll listener. The loading flag and nextPage together decide whether a request
 * may start. Each successful page is appended to offers, which the adapter reads directly.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.curation2.LoadMoreScrollListener
import app.history2.CommonPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.OfferCategoryDto
import tv.every.delishkitchen.core.model.catalina.OfferDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponListBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopListItemBinding

/** The offers of the chosen store, of one category or of all, a page at a time. */
class CouponListFragment : Fragment() {

    companion object {
        private const val ARG_CATEGORY = "ARG_CATEGORY"
        private const val PER_PAGE = 20

        fun newInstance(category: OfferCategoryDto?) = CouponListFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CATEGORY, category) }
        }
    }

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()
    private val disposables = CompositeDisposable()
    private val offers = mutableListOf<OfferDto>()
    /**
     * The page to ask for next; 0 means the last page has been received and no more requests are
     * made.
     */
    private var nextPage = 1
    /**
     * True while a request is in flight, so scroll callbacks that arrive meanwhile do not ask for
     * the same page twice.
     */
    private var loading = false
    private lateinit var binding: FragmentCouponListBinding

    private class Holder(val binding: LayoutCouponTopListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = offers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutCouponTopListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.binding.bindOffer(offers[position])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponListBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() = load()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        val store = commonPrefs.couponSelectedShop ?: return
        // With no selected shop nothing loads at all. Example: page 2 of 20 with a total of 45
        // gives 40 < 45, so nextPage becomes 3. Page 3 gives 60 >= 45, so nextPage becomes 0 and
        // this check stops any further calls.
        if (loading || nextPage == 0) return
        loading = true
        val category = requireArguments().getParcelable<OfferCategoryDto>(ARG_CATEGORY)
        // doFinally clears the flag after success, error or disposal. A failed response or one
        // with no body leaves nextPage unchanged, so the next scroll retries the same page. A shop
        // without a retailer is sent with retailer id 0.
        disposables.add(
            couponApi.getOffersAll(category?.id, nextPage, PER_PAGE, store.retailer?.id ?: 0L, store.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribe({ response ->
                    val page = response.body()?.data?.offers ?: return@subscribe
                    // The last page is the one that reaches the total.
                    nextPage = if (page.page * page.perPage >= page.total) 0 else page.page + 1
                    // Only the newly added range is announced, so rows already shown keep their
                    // positions.
                    val start = offers.size
                    offers.addAll(page.items)
                    adapter.notifyItemRangeInserted(start, page.items.size)
                    // The empty text is decided only after a successful response, so it stays as
                    // laid out while loading or after an error.
                    binding.emptyText.visibility = if (offers.isEmpty()) View.VISIBLE else View.GONE
                }, { ErrorLogger.logException(it) })
        )
    }
}
