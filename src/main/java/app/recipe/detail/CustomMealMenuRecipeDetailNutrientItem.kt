/*
 * Fills a recipe summary row with cooking time, an optional cost and up to six nutrient cells.
 * Bind reads the RecipeDto once and toggles visibility per section: the cost icon and text
 * together, the nutrient group as a whole, and the unit caption only inside a shown nutrient
 * group. Equality delegates to the whole RecipeDto.
 */
package app.recipe.detail

import android.view.View
import app.binding3.RecipeDescNutrientBinding2
import app.res.ErrorMessage
import app.res.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView

class CustomMealMenuRecipeDetailNutrientItem constructor(
    private val recipe: RecipeDto
) : BindableItem<RecipeDescNutrientBinding2>() {

    override fun bind(viewBinding: RecipeDescNutrientBinding2, position: Int) {
        val context = viewBinding.root.context
        // Cells are filled by position, so item 0 goes to nutrientFirst and so on; with four items
        // the fifth and sixth cells receive null through getOrNull, and items past the sixth are
        // never shown.
        val nutrientViews: List<RecipeDescNutrientItemView> = listOf(
            viewBinding.nutrientFirst,
            viewBinding.nutrientSecond,
            viewBinding.nutrientThird,
            viewBinding.nutrientFourth,
            viewBinding.nutrientFifth,
            viewBinding.nutrientSixth
        )
        viewBinding.textSecond.text = recipe.cookingTime
        // Icon and text share one check, so the cost icon is hidden whenever its value is null or
        // empty.
        if (recipe.cookingCost.isNullOrEmpty()) {
            viewBinding.imageFirst.visibility = View.GONE
            viewBinding.textFirst.visibility = View.GONE
        } else {
            viewBinding.imageFirst.visibility = View.VISIBLE
            viewBinding.textFirst.visibility = View.VISIBLE
            viewBinding.textFirst.text = recipe.cookingCost
        }
        // A null nutrient, null items or an empty list all hide the whole group; in that case the
        // cells and unit caption are not rebound and are hidden only through the group.
        if (recipe.nutrient?.items.isNullOrEmpty()) {
            viewBinding.groupNutrients.visibility = View.GONE
        } else {
            nutrientViews.forEachIndexed { index, view ->
                view.setData(recipe.nutrient?.items?.getOrNull(index))
            }
            viewBinding.groupNutrients.visibility = View.VISIBLE
            // Blank unit text hides the caption; otherwise the unit is formatted into the
            // nutrientUnitFormat string resource.
            if (recipe.nutrientUnit.isNullOrBlank()) {
                viewBinding.textSecondary.visibility = View.GONE
            } else {
                viewBinding.textSecondary.text = context.resources.getString(
                    ErrorMessage.nutrientUnitFormat,
                    recipe.nutrientUnit
                )
                viewBinding.textSecondary.visibility = View.VISIBLE
            }
        }
    }

    override fun initializeViewBinding(view: View): RecipeDescNutrientBinding2 {
        return RecipeDescNutrientBinding2.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailNutrientItem

        if (recipe != other.recipe) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recipe.hashCode()
        result = 31 * result + recipe.hashCode()
        return result
    }

    override fun getLayout(): Int {
        return LayoutIds.item_nutrient
    }
}
