package tv.every.delishkitchen.core.model.zenvoDex

import tv.every.delishkitchen.core.model.Meta

/**
 * Pairs a single ZenvoDex payload with its Meta.
 */
data class GetZenvoDexDto(
    val data: ZenvoDexDto.ZenvoDex,
    val meta: Meta
)
