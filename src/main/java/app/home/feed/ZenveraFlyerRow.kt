/*
 * Binds one home feed row: a title, a link that calls the listener's onMoreClick, and a horizontal
 * list under them. The list shows the flyers through FlyerGroup when both the flyer list and the
 * flyer callback are given. In every other case it shows the flyer products through
 * FlyerProductGroup, and a null product list is shown as an empty one.
 */
package app.home.feed

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.FlyerCallback
import app.home2.FlyerGroup
import app.home2.FlyerProductGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto

/**
 * A titled row of flyers (or of flyer products) side by side in the home feed, with a link to all
 * of them.
 */
class ZenveraFlyerRow(
    private val title: String?,
    private val flyerProducts: List<FlyerProductDto>?,
    private val flyers: List<FlyerDto>?,
    private val listener: ZenveraFlyerRowListener,
    private val flyerCallback: FlyerCallback?
) : Item<GroupieViewHolder>() {

    interface ZenveraFlyerRowListener {
        fun onMoreClick()
    }

    override fun getLayout(): Int = R.layout.layout_home_feed_list_row

    /**
     * Each bind sets a new layout manager and a new adapter, so a recycled row shows the lists of
     * the item now bound. requireViewById throws if the layout lacks any of the three views.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.itemView
        root.requireViewById<TextView>(R.id.home_row_title).text = title
        root.requireViewById<TextView>(R.id.home_row_more).setOnClickListener { listener.onMoreClick() }
        val list = root.requireViewById<RecyclerView>(R.id.home_row_list)
        list.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        list.adapter = if (flyers != null && flyerCallback != null) {
            FlyerGroup(root.context, flyers, flyerCallback)
        } else {
            FlyerProductGroup(root.context, flyerProducts.orEmpty())
        }
    }
}
