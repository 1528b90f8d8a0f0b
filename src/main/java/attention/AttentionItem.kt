/*
 * Shows one attention text in a recipe's detail list, with its links reporting to the given
 * listener.
 */
package attention

import app.curation2.LinkSpan
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.widget.LinkedTextView

/**
 * The recipe's attention note in the detail list; its links go to the listener.
 */
class AttentionItem(
    private val attention: String,
    private val linkListener: LinkSpan.LinkClickListener
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_recipe_description_attention

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Throws if the layout has no view with this id.
        viewHolder.itemView.findViewById<LinkedTextView>(R.id.attention_text_view)!!.setLinkedText(attention, linkListener)
    }

    /**
     * Groupie's own item click does not fire for this row.
     */
    override fun isClickable(): Boolean = false
}
