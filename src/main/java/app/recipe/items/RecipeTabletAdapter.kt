/*
 * Shows one recipe on a tablet inside a single Section. The list is a header item, followed by one
 * tablet step item per recipe step with placeholders between them. setRecipe rebuilds that list
 * and replaces the Section's contents. setVideoEnabled walks the current items and passes the play
 * flag to the header and step items.
 */
package app.recipe.items

import app.recipe.detail.CustomMealMenuRecipeDetailStepTabletItem
import app.recipe.detail.RecipeDetailVideoItem as CustomMealMenuRecipeDetailVideoItem
import app.recipe.detail.PlaceholderItemDelegate
import app.recipe.detail.RecipeDetailVideoItem as RecipeDetailHeaderItem
import recipedetail.RecipeChangeListener
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class RecipeTabletAdapter(
    private val recipeTabletStepItemListener: RecipeChangeListener,
) : GroupAdapter<GroupieViewHolder>() {

    private val adapter = Section()

    init {
        add(adapter)
    }

    fun setRecipe(recipe: RecipeDto) {
        val items = mutableListOf<Item<*>>()

        // header
        items.add(RecipeDetailHeaderItem(recipe = recipe))

        // Blocked free users get only the header.
        if (!recipe.isBlockedFreeUser) {
            val stepSize = recipe.recipeSteps?.size ?: 0
            recipe.recipeSteps?.forEach { stepDto ->
                items.add(
                    CustomMealMenuRecipeDetailStepTabletItem(
                        item = stepDto,
                        recipeSteps = recipe.recipeSteps!!,
                        itemListener = recipeTabletStepItemListener
                    )
                )

                // A placeholder follows every step whose number differs from the step count, so
                // steps 1 to 3 give: header, step 1, placeholder, step 2, placeholder, step 3.
                if (stepDto.step != stepSize) {
                    items.add(PlaceholderItemDelegate())
                }
            }
        }

        adapter.update(items)
    }

    fun setVideoEnabled(isEnabled: Boolean) {
        val size = adapter.itemCount
        for (i in 0 until size) {
            val item = adapter.getItem(i)
            // The header is also a RecipeDetailVideoItem, imported under another alias, so this
            // branch reaches it.
            if (item is CustomMealMenuRecipeDetailVideoItem) {
                item.setPlayWhenReady(isEnabled)
            } else if (item is CustomMealMenuRecipeDetailStepTabletItem) {
                item.setPlayWhenReady(isEnabled)
            }
        }
    }
}
