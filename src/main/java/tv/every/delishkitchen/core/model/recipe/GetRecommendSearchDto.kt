/*
 * Pairs a RecipeDto.RecipesWithRecommendCaption payload with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetRecommendSearchDto(
    val data: RecipeDto.RecipesWithRecommendCaption,
    val meta: Meta
)
