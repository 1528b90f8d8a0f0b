/*
 * Pairs a RecipeDto.Recipes payload with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetRecipesDto(
    val data: RecipeDto.Recipes,
    val meta: Meta
)
