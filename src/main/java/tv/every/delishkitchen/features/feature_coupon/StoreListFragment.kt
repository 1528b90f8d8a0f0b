/*
 * Fetches one retailer's stores in one prefecture and city, and makes the tapped store the
 * selected shop. fetchPage ignores its page number. When any of the three arguments is missing, it
 * returns an empty list without calling the API. choose saves the store in commonPrefs first, then
 * starts addStore without waiting for it. It then posts Event.CloseEvent on EventBus and finishes
 * the activity.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.history2.CommonPrefs
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.event.Event
import tv.every.delishkitchen.core.event.EventBus
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.core.model.catalina.PutStore
import tv.every.delishkitchen.core.model.catalina.RetailerDto
import tv.every.delishkitchen.core.model.catalina.StoreDto
import tv.every.delishkitchen.ui.PagedListFragment

/**
 * The retailer's stores in the city. The one tapped becomes the store whose coupons show and joins the user's
 * stores, and the store choice closes (the prefecture and city lists with it).
 */
class StoreListFragment : PagedListFragment<StoreDto>(R.layout.fragment_store_list, R.layout.layout_store_item) {

    companion object {
        private const val ARG_STORE = "ARG_STORE"
        private const val ARG_PREFECTURE = "ARG_PREFECTURE"
        private const val ARG_CITY = "ARG_CITY"
        private const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"

        /**
         * All three lookups may be null; fetchPage answers with an empty list in that case.
         */
        fun newInstance(myStoreDto: MyStoreDto?, prefecture: PrefectureDto?, city: String?, isFromTutorial: Boolean) =
            StoreListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STORE, myStoreDto)
                    putParcelable(ARG_PREFECTURE, prefecture)
                    putString(ARG_CITY, city)
                    putBoolean(ARG_IS_FROM_TUTORIAL, isFromTutorial)
                }
            }
    }

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()

    override val paged = false

    override fun fetchPage(page: Int): Single<List<StoreDto>> {
        val retailer = requireArguments().getParcelable<MyStoreDto>(ARG_STORE)
        val prefecture = requireArguments().getParcelable<PrefectureDto>(ARG_PREFECTURE)
        val city = requireArguments().getString(ARG_CITY)
        // The result is an empty list, not an error, and no request is made.
        if (retailer == null || prefecture == null || city == null) return Single.just(emptyList())
        return couponApi.getStores(retailer.id, prefecture.id, city).map { it.body()?.data?.items.orEmpty() }
    }

    override fun bindItem(view: View, item: StoreDto, position: Int) {
        view.requireViewById<TextView>(R.id.nameText).text = item.name
        view.setOnClickListener { choose(item) }
    }

    private fun choose(store: StoreDto) {
        val retailer = requireArguments().getParcelable<MyStoreDto>(ARG_STORE)
        // Gives a store with no retailer one built from the argument. The saved shop then carries
        // a retailer id; without one, the offer screen falls back to 0.
        if (store.retailer == null && retailer != null) {
            store.retailer = RetailerDto(retailer.id, retailer.name, retailer.pictureUrl, retailer.registered)
        }
        // Saved before the request, so the selection holds even if addStore fails.
        commonPrefs.setCouponSelectedShop(store)
        // It joins the user's stores; the request outlives this screen, which closes now.
        couponApi.addStore(PutStore(store.id)).subscribeOn(Schedulers.io())
            .subscribe({}, { ErrorLogger.logException(it) })
        EventBus.post(Event.CloseEvent)
        requireActivity().finish()
    }
}
