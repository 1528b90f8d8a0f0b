package app.home.feed

import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R

/** The title over a block of banners in the home feed. */
class UserBannerHeaderRow(private val title: String?) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.layout_home_feed_row_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.requireViewById<TextView>(R.id.home_row_title).text = title
    }
}
