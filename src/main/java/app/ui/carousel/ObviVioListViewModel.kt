package app.ui.carousel

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R

/**
 * The search result footer while the first page loads: a progress indicator.
 */
class ObviVioListViewModel : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_search_loading

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
