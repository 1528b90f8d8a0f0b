/*
 * Pairs a RecipeDto.Recipes payload with the Meta that comes with it.
 */
package tv.every.delishkitchen.core.model.zenvoDex

import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class GetZenvoDexRecipesDto(
    val data: RecipeDto.Recipes,
    val meta: Meta
)
