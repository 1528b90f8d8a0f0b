/*
 * Pairs a FlyerDto.Flyers payload with its Meta in one response object.
 */
package tv.every.delishkitchen.core.model.flyer

import tv.every.delishkitchen.core.model.Meta

data class GetFlyersDto(
    val data: FlyerDto.Flyers,
    val meta: Meta
)
