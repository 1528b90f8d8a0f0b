/*
 * Pairs the non-null point exchange URL payload with its response metadata.
 */
package tv.every.delishkitchen.core.model.point

import tv.every.delishkitchen.core.model.Meta

data class GetPointExchangeUrlDto(
    val data: PointExchangeUrlDto.PointExchangeUrl,
    val meta: Meta
)
