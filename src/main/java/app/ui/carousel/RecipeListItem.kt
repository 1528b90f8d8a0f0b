package app.ui.carousel

import android.view.View
import app.listener2.RecipeActionListener
import app.listing.RecipeItemViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * One recipe on a row of its own, with its video playing inline when the list stops on it.
 */
class RecipeListItem(
    private val recipe: RecipeDto,
    private val listener: RecipeActionListener,
) : Item<RecipeItemViewHolder>() {

    override fun getLayout(): Int = R.layout.layout_recipe_single_column_list_item

    override fun createViewHolder(itemView: View): RecipeItemViewHolder = RecipeItemViewHolder(itemView)

    override fun bind(viewHolder: RecipeItemViewHolder, position: Int) {
        viewHolder.bind20(recipe, listener)
    }
}
