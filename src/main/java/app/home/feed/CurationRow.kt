/*
 * Binds one home-feed row: it sets the title, hides the row's more link and fills the row's inner
 * list with a new CurationAdapter over the given curations. isBeginner alone picks the list's
 * direction.
 */
package app.home.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home2.CurationAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.curation.CurationDto

/**
 * A titled list of curations in the home feed: the day's curations one under another, the
 * beginners' ones side by side.
 */
class CurationRow(
    private val title: String?,
    private val curations: List<CurationDto>,
    private val isBeginner: Boolean
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.layout_home_feed_list_row

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.itemView
        root.requireViewById<TextView>(R.id.home_row_title).text = title
        root.requireViewById<View>(R.id.home_row_more).visibility = View.GONE
        val list = root.requireViewById<RecyclerView>(R.id.home_row_list)
        val orientation = if (isBeginner) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        // The layout manager and adapter are replaced on every bind, so a recycled row never keeps
        // the previous row's direction or curations.
        list.layoutManager = LinearLayoutManager(root.context, orientation, false)
        list.adapter = CurationAdapter(root.context, curations)
    }
}
