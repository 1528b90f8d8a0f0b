/*
 * Pairs a non-null point payload with the accompanying response metadata object.
 */
package tv.every.delishkitchen.core.model.point

import tv.every.delishkitchen.core.model.Meta

data class GetPointDto(
    val data: PointDto.Point,
    val meta: Meta
)
