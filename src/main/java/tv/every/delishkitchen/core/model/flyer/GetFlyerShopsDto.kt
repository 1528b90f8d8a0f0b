/*
 * Pairs a FlyerShopDto.FlyerShops payload with its Meta in one response object.
 */
package tv.every.delishkitchen.core.model.flyer

import tv.every.delishkitchen.core.model.Meta

data class GetFlyerShopsDto(
    val data: FlyerShopDto.FlyerShops,
    val meta: Meta
)
