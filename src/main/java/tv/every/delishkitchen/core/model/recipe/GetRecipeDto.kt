/*
 * Pairs a single RecipeDto.Recipe payload with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetRecipeDto(
    val data: RecipeDto.Recipe,
    val meta: Meta
)
