/*
 * Renders a recipe's ingredient list for the kitchen mode layout by inflating rows into a
 * LinearLayout: a header for each group with a non-zero id and one row per ingredient, with no
 * serving label. Every instance has item id 0. Equality and hashing use both recipeServings and
 * ingredientGroups, though only the groups are drawn.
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

class KitchenModeIngredientItem(
    private val recipe: RecipeDto
) : Item<GroupieViewHolder>(0L) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val linearLayout: LinearLayout = viewHolder.itemView.findViewById(R.id.recipe_ingredients)!!
        // Clearing first keeps a reused view from collecting duplicate rows across binds.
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

    override fun getLayout(): Int = R.layout.item_recipe_description_kitchen_mode_ingredient

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as KitchenModeIngredientItem

        // orEmpty makes null equal to an empty list. After that, the lists must match element by
        // element in the same order.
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
        // Built from the same two orEmpty lists as equals, so equal items hash alike.
        return 31 * recipe.recipeServings.orEmpty().hashCode() + recipe.ingredientGroups.orEmpty().hashCode()
    }
}
