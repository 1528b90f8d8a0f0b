/*
 * Holds a list of RecipeDto items together with the response's Meta block.
 */
package tv.every.delishkitchen.core.model.ixdalin

import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class GetIxdaLinDto(
    val data: List<RecipeDto>,
    val meta: Meta,
)
