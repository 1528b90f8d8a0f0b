/*
 * Builds the city list screen's fragment, which lists the names of the cities returned by the
 * coupon API for one retailer store and prefecture, one row per city. The factory puts the store,
 * the prefecture and the tutorial flag into the arguments. The fragment reads them back both when
 * it fetches and when a row is tapped, so the keys in its companion must match on both sides.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.Single
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.ui.PagedListFragment

/** The fragment the city list screen shows. */
object CityListFragments {
    fun create(store: MyStoreDto?, prefecture: PrefectureDto?, isFromTutorial: Boolean): Fragment =
        CityListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CityListFragment.ARG_STORE, store)
                putParcelable(CityListFragment.ARG_PREFECTURE, prefecture)
                putBoolean(CityListFragment.ARG_IS_FROM_TUTORIAL, isFromTutorial)
            }
        }
}

/** The cities of the prefecture where the retailer has stores; one opens its stores. */
class CityListFragment : PagedListFragment<String>(R.layout.fragment_city_list, R.layout.layout_city_item) {

    companion object {
        const val ARG_STORE = "ARG_STORE"
        const val ARG_PREFECTURE = "ARG_PREFECTURE"
        const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"
    }

    private val couponApi: CouponApi by inject()

    override val paged = false

    /**
     * The page number is not used, because the whole city list comes in one response. If the store
     * or prefecture argument is absent, an empty list is returned and no request is made. A
     * response with no body also yields an empty list.
     */
    override fun fetchPage(page: Int): Single<List<String>> {
        val store = requireArguments().getParcelable<MyStoreDto>(ARG_STORE)
        val prefecture = requireArguments().getParcelable<PrefectureDto>(ARG_PREFECTURE)
        if (store == null || prefecture == null) return Single.just(emptyList())
        return couponApi.getCities(store.id, prefecture.id).map { it.body()?.data?.items.orEmpty() }
    }

    override fun bindItem(view: View, item: String, position: Int) {
        view.requireViewById<TextView>(R.id.nameText).text = item
        // A tap passes the city name on to the store list, together with the same store,
        // prefecture and tutorial flag.
        view.setOnClickListener {
            val args = requireArguments()
            startActivity(StoreListActivity.createIntent(it.context, args.getParcelable(ARG_STORE),
                args.getParcelable<PrefectureDto>(ARG_PREFECTURE)!!, item, args.getBoolean(ARG_IS_FROM_TUTORIAL)))
        }
    }
}
