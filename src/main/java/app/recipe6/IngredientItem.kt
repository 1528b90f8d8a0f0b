/*
 * Fills a recipe's ingredient card: a serving label built from recipeServings and, below it, rows
 * inflated by hand into a LinearLayout. Each group with a non-zero id gets a header, followed by
 * one row per ingredient. Every instance uses item id 0, and equality looks only at the servings
 * and ingredient group lists.
 */
package app.recipe6

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class IngredientItem(
    private val recipe: RecipeDto
) : Item<GroupieViewHolder>(0L) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val servingTextView: AppCompatTextView = viewHolder.itemView
            .findViewById(R.id.serving_text_view)!!
        val linearLayout: LinearLayout = viewHolder.itemView
            .findViewById(R.id.recipe_ingredients)!!

        // Null servings clear the text, and so does a list with no matching entry.
        if (recipe.recipeServings == null) {
            servingTextView.text = ""
        } else {
            servingTextView.text = ""
            // Each entry with servings == 1 and a non-blank name overwrites the text, so among
            // several such entries the last one wins. Entries such as servings 2 are ignored, and
            // the text stays empty if nothing matches.
            recipe.recipeServings?.let { values ->
                values.forEach { value ->
                    if (value.servings == 1 && value.name.isNotBlank()) {
                        val string = viewHolder.itemView.context.resources
                            .getString(R.string.serving_format, value.name)
                        servingTextView.text = string
                    }
                }
            }
        }

        // Bind can run again on a reused view, so old rows are cleared first. Without this, each
        // rebind would append a second copy of the list.
        linearLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(viewHolder.itemView.context)
        recipe.ingredientGroups?.forEach { group ->
            if (group.id != 0L) {
                val headerView: View = layoutInflater.inflate(R.layout.view_recipe_ingredient_header, linearLayout, false)
                headerView
                    .findViewById<AppCompatTextView>(R.id.ingredient_name)!!
                    .text = group.name
                linearLayout.addView(headerView)
            }
            group.recipeIngredients.forEach { ingredient ->
                val itemView: View = layoutInflater.inflate(R.layout.view_recipe_ingredient, linearLayout, false)
                itemView
                    .findViewById<AppCompatTextView>(R.id.ingredient_name_text_view)!!
                    .text = ingredient.name
                itemView
                    .findViewById<AppCompatTextView>(R.id.ingredient_serving_text_view)!!
                    .text = ingredient.servings1
                linearLayout.addView(itemView)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_ingredient

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as IngredientItem

        // Because of orEmpty, a null list and an empty list count as equal. Once the sizes match,
        // elements are compared pairwise by index, so a reordered list is unequal.
        if (recipe.recipeServings.orEmpty().size != other.recipe.recipeServings.orEmpty().size) return false
        recipe.recipeServings?.forEachIndexed { index, servingDto ->
            if (servingDto != other.recipe.recipeServings?.get(index)) return false
        }
        if (recipe.ingredientGroups.orEmpty().size != other.recipe.ingredientGroups.orEmpty().size) return false
        recipe.ingredientGroups?.forEachIndexed { index, ingredientsDto ->
            if (ingredientsDto != other.recipe.ingredientGroups?.get(index)) return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same orEmpty lists as equals, so items that are equal by equals also hash
        // alike.
        return 31 * recipe.recipeServings.orEmpty().hashCode() + recipe.ingredientGroups.orEmpty().hashCode()
    }
}
