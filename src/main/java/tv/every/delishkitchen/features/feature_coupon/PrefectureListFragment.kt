/*
 * Lists the prefectures for the MyStoreDto passed in the arguments and opens the city list for the
 * tapped one. fetchPage ignores its page number and maps the whole response to one list. A missing
 * body, data or items gives an empty list. The tutorial flag is only carried on to
 * CityListActivity.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.ui.PagedListFragment

/** The prefectures where the retailer has stores; one opens its cities. */
class PrefectureListFragment : PagedListFragment<PrefectureDto>(R.layout.fragment_prefecture_list, R.layout.layout_prefecture_item) {

    companion object {
        private const val ARG_STORE = "ARG_STORE"
        private const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"

        fun newInstance(store: MyStoreDto, isFromTutorial: Boolean) = PrefectureListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STORE, store)
                putBoolean(ARG_IS_FROM_TUTORIAL, isFromTutorial)
            }
        }
    }

    private val couponApi: CouponApi by inject()
    /**
     * Lazy and non-null asserted: the first use throws if the fragment was built without a store
     * argument.
     */
    private val store: MyStoreDto by lazy { requireArguments().getParcelable<MyStoreDto>(ARG_STORE)!! }

    override val paged = false

    /**
     * store.id is the retailer's id here, because RetailerListFragment builds this MyStoreDto from
     * a RetailerDto.
     */
    override fun fetchPage(page: Int) = couponApi.getPrefectures(store.id).map { it.body()?.data?.items.orEmpty() }

    override fun bindItem(view: View, item: PrefectureDto, position: Int) {
        view.requireViewById<TextView>(R.id.nameText).text = item.name
        view.setOnClickListener {
            // The flag read at tap time is the one given to newInstance, passed along unchanged.
            startActivity(CityListActivity.createIntent(it.context, store, item,
                requireArguments().getBoolean(ARG_IS_FROM_TUTORIAL)))
        }
    }
}
