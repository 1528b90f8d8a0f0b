/*
 * Pairs an AdvertiserDto.AdvertiserRecipes payload with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetAdvertiserRecipesDto(
    val data: AdvertiserDto.AdvertiserRecipes,
    val meta: Meta
)
