/*
 * Holds a RecipeDto.TodaysRecommendRecipes payload alongside its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetRecommendRecipesDto(
    val data: RecipeDto.TodaysRecommendRecipes,
    val meta: Meta
)
