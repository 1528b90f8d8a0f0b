/*
 * Response envelope pairing one wrapped gift payload with its metadata.
 */
package tv.every.delishkitchen.core.model.gift

import tv.every.delishkitchen.core.model.Meta

data class GetGiftsDto(
    val data: GiftsDto.Gifts,
    val meta: Meta
)
