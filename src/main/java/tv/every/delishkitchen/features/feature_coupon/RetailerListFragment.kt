/*
 * Lists all retailers in one list, since fetchPage ignores its page number; a missing body or data
 * shows as empty. A tap opens PrefectureListActivity with a MyStoreDto built from the retailer's
 * fields.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.view.View
import android.widget.TextView
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.RetailerDto
import tv.every.delishkitchen.ui.PagedListFragment

/** The retailers whose coupons the app has; one opens the choice of its store by prefecture. */
class RetailerListFragment : PagedListFragment<RetailerDto>(R.layout.fragment_retailer_list, R.layout.layout_retailer_item) {

    companion object {
        fun newInstance() = RetailerListFragment()
    }

    private val couponApi: CouponApi by inject()

    override val paged = false

    override fun fetchPage(page: Int) = couponApi.getRetailers().map { it.body()?.data?.items.orEmpty() }

    override fun bindItem(view: View, item: RetailerDto, position: Int) {
        view.requireViewById<TextView>(R.id.nameText).text = item.name
        view.setOnClickListener {
            // Wraps the retailer as a MyStoreDto with no stores, because the next screens read its
            // id as the retailer id.
            startActivity(PrefectureListActivity.createIntent(it.context,
                MyStoreDto(item.id, item.name, item.pictureUrl, item.registered, emptyList())))
        }
    }
}
