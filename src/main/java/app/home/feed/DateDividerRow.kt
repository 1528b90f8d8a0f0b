package app.home.feed

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R

/** The line that closes one day's block of the home feed. */
class DateDividerRow : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.layout_home_date_divider

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
