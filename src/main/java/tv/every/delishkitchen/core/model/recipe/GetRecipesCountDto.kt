/*
 * Holds a RecipesCountDto payload together with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetRecipesCountDto(
    val data: RecipesCountDto,
    val meta: Meta
)
