/*
 * Wraps a single advertiser record together with the metadata that accompanies it.
 */
package tv.every.delishkitchen.core.model.brand

import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class GetAdvertiserDto(
    val data: AdvertiserDto,
    val meta: Meta
)
