/*
 * Pairs a Meta value with a nested wrapper whose single field holds one RecipeDto.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetMealMenuRecipeDto(
    val data: MealMenuRecipe,
    val meta: Meta
) {
    data class MealMenuRecipe(
        val mealMenuRecipe: RecipeDto
    )
}
