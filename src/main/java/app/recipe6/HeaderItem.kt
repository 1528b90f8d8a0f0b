/*
 * Binds a full-width section header with an optional lead line above a required title, looking up
 * both text views by id on each bind.
 */
package app.recipe6

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import tv.every.delishkitchen.R

class HeaderItem(
    private val lead: String?,
    private val title: String
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val leadTextView: AppCompatTextView = viewHolder.itemView
            .findViewById(R.id.lead_text_view)!!
        val titleTextView: AppCompatTextView = viewHolder.itemView
            .findViewById(R.id.title_text_view)!!

        // A null, empty or whitespace-only lead hides its view with GONE, which frees its space.
        // Otherwise the view is set visible again, which matters because a recycled view may still
        // be GONE from an earlier bind.
        if (lead.isNullOrBlank()) {
            leadTextView.visibility = View.GONE
        } else {
            leadTextView.text = lead
            leadTextView.visibility = View.VISIBLE
        }
        titleTextView.text = title
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_header

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as HeaderItem

        if (lead != other.lead) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null lead hashes as 0, and items with the same lead and title give equal hashes.
        var result = lead?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        return result
    }
}
