/*
 * Binds the recipe's message and description into one full-width, non-clickable row of the detail
 * list.
 */
package app.recipe6

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R

/**
 * The recipe's message and description under its title; a blank message hides its line.
 */
class RecipeDescriptionItem(
    private val message: String?,
    private val description: String?
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val messageText = viewHolder.itemView.findViewById<AppCompatTextView>(R.id.message_text_view)!!
        // A null, empty or whitespace-only message is hidden with GONE, so it takes no space; the
        // description below is always set, even when it is null.
        messageText.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        messageText.text = message
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.description_text_view)!!.text = description
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_overview

    /**
     * Returning spanCount makes the row cover every column of a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false
}
