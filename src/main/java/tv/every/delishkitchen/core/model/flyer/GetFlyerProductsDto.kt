/*
 * Pairs a FlyerProductDto.FlyerProducts payload with its Meta in one response object.
 */
package tv.every.delishkitchen.core.model.flyer

import tv.every.delishkitchen.core.model.Meta

data class GetFlyerProductsDto(
    val data: FlyerProductDto.FlyerProducts,
    val meta: Meta
)
