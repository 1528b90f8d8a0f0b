/*
 * Builds the coupon top screen for the saved shop as one list of mixed rows, and binds the offer
 * rows shared with the coupon list screen. load fetches the top data and rebuilds rows as pairs of
 * a view type and its payload. The adapter picks a layout from the type, then a bind branch from
 * the binding's class, casting the payload to what that type carries. A user without a saved shop
 * is sent to the tutorial on first creation, and the list is reloaded on every resume.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.history2.CommonPrefs
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.CatalinaTopDto
import tv.every.delishkitchen.core.model.catalina.OfferCategoryDto
import tv.every.delishkitchen.core.model.catalina.OfferDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponTopBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopCategoryHeaderBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopCategoryItemBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopCurrentStoreBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopListItemBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopMenusBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopRecommendHeaderBinding

/** Shows an offer in a row of the coupon top or of a coupon list; a tap opens its detail. */
internal fun LayoutCouponTopListItemBinding.bindOffer(offer: OfferDto) {
    // The discount value is formatted into the coupon_discount string, and Glide loads the picture
    // into the row's own image view.
    discountText.text = root.context.getString(R.string.coupon_discount, offer.discountValue)
    titleText.text = offer.title
    subtitleText.text = offer.subtitle
    Glide.with(offerImage).load(offer.pictureUrl).into(offerImage)
    // The tap opens the detail screen and passes the offer object itself along.
    root.setOnClickListener { it.context.startActivity(OfferDetailActivity.createIntentWithData(it.context, offer)) }
}

/**
 * The coupon top of the store chosen last: the store, the way to my coupons, the offer categories and the recommended
 * offers.
 */
class CouponTopFragment : Fragment() {

    /**
     * Row view types; each type decides both which layout is inflated and which payload its row
     * carries.
     */
    companion object {
        private const val TYPE_STORE = 0
        private const val TYPE_CATEGORY_HEADER = 1
        private const val TYPE_CATEGORY = 2
        private const val TYPE_RECOMMEND_HEADER = 3
        private const val TYPE_OFFER = 4
        private const val TYPE_MENUS = 5

        fun newInstance() = CouponTopFragment()
    }

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()
    private val disposables = CompositeDisposable()
    /**
     * Each row is a view type with its payload: the CatalinaTopDto for the store row, an
     * OfferCategoryDto or OfferDto for category and offer rows, and null for headers and menus.
     */
    private val rows = mutableListOf<Pair<Int, Any?>>()

    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = rows[position].first

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                when (viewType) {
                    TYPE_STORE -> LayoutCouponTopCurrentStoreBinding.inflate(inflater, parent, false)
                    TYPE_CATEGORY_HEADER -> LayoutCouponTopCategoryHeaderBinding.inflate(inflater, parent, false)
                    TYPE_CATEGORY -> LayoutCouponTopCategoryItemBinding.inflate(inflater, parent, false)
                    TYPE_RECOMMEND_HEADER -> LayoutCouponTopRecommendHeaderBinding.inflate(inflater, parent, false)
                    TYPE_MENUS -> LayoutCouponTopMenusBinding.inflate(inflater, parent, false)
                    else -> LayoutCouponTopListItemBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = rows[position].second
            // Header bindings have no branch, so they show their layout as inflated. Each payload
            // must match its binding's class, or the cast throws.
            when (val binding = holder.binding) {
                is LayoutCouponTopCurrentStoreBinding -> {
                    val top = item as CatalinaTopDto
                    binding.retailerName.text = top.retailer.name
                    // All of the retailer's stores in the response are joined with the default
                    // comma separator.
                    binding.storeName.text = top.retailer.stores.joinToString { it.name }
                    // Another store of the retailer is chosen from its prefectures, cities and stores.
                    binding.root.setOnClickListener {
                        startActivity(PrefectureListActivity.createIntent(it.context, top.retailer))
                    }
                }
                is LayoutCouponTopCategoryItemBinding -> {
                    val category = item as OfferCategoryDto
                    binding.categoryName.text = category.name
                    binding.root.setOnClickListener {
                        startActivity(CouponListActivity.newIntent(it.context, category))
                    }
                }
                is LayoutCouponTopListItemBinding -> binding.bindOffer(item as OfferDto)
                is LayoutCouponTopMenusBinding -> binding.myCouponButton.setOnClickListener {
                    startActivity(MyCouponActivity.createIntent(it.context))
                }
            }
        }
    }

    /** A user with no store chosen gets the tutorial over the top once; its store choice closes it, and onResume loads. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking savedInstanceState keeps the tutorial from launching again when the fragment is
        // recreated, for example after rotation.
        if (savedInstanceState == null && commonPrefs.couponSelectedShop == null) {
            startActivity(CouponTutorialActivity.createIntent(requireContext()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCouponTopBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    /** Loads again on each return, since the store may have been changed meanwhile. */
    override fun onResume() {
        super.onResume()
        load()
    }

    /**
     * Pending requests are disposed along with the view, so no response rebuilds rows after the
     * view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        // Without a saved shop nothing is requested and the rows stay as they are. The retailer id
        // falls back to 0 when the shop has no retailer.
        val store = commonPrefs.couponSelectedShop ?: return
        disposables.add(
            couponApi.getTop(store.retailer?.id ?: 0L, store.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val top = response.body()?.data ?: return@subscribe
                    // Rows are rebuilt only for a response with data, so after an error or an
                    // empty body the previous list stays. Example: two categories and no
                    // recommended offers give five rows: store, menus, category header and the two
                    // categories.
                    rows.clear()
                    rows.add(TYPE_STORE to top)
                    rows.add(TYPE_MENUS to null)
                    // A section's header is added only when the section has at least one item, so
                    // an empty or null list adds nothing.
                    top.categories?.takeIf { it.isNotEmpty() }?.let { categories ->
                        rows.add(TYPE_CATEGORY_HEADER to null)
                        categories.forEach { rows.add(TYPE_CATEGORY to it) }
                    }
                    top.recommendedOffers?.items?.takeIf { it.isNotEmpty() }?.let { offers ->
                        rows.add(TYPE_RECOMMEND_HEADER to null)
                        offers.forEach { rows.add(TYPE_OFFER to it) }
                    }
                    adapter.notifyDataSetChanged()
                }, { ErrorLogger.logException(it) })
        )
    }
}
