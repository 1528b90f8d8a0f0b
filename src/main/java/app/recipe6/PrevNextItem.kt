package app.recipe6

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R

/**
 * The previous and next recipe buttons at the end of the detail; each shows only when the pager
 * has a recipe on that side.
 */
class PrevNextItem(
    private val showPrevButton: Boolean,
    private val showNextButton: Boolean,
    private val clickPrevRecipe: () -> Unit,
    private val clickNextRecipe: () -> Unit
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<View>(R.id.prev_button)!!.apply {
            visibility = if (showPrevButton) View.VISIBLE else View.INVISIBLE
            setOnClickListener { clickPrevRecipe() }
        }
        viewHolder.itemView.findViewById<View>(R.id.next_button)!!.apply {
            visibility = if (showNextButton) View.VISIBLE else View.INVISIBLE
            setOnClickListener { clickNextRecipe() }
        }
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_navigation

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false
}
