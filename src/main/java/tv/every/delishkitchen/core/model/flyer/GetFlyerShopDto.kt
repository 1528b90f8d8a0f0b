/*
 * Pairs a FlyerShopDto.FlyerShop payload with its Meta in one response object.
 */
package tv.every.delishkitchen.core.model.flyer

import tv.every.delishkitchen.core.model.Meta

data class GetFlyerShopDto(
    val data: FlyerShopDto.FlyerShop,
    val meta: Meta
)
