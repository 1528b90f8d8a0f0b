/*
 * Pairs the point products payload, never null, with its response metadata.
 */
package tv.every.delishkitchen.core.model.point

import tv.every.delishkitchen.core.model.Meta

data class GetPointProductsDto(
    val data: PointProductsDto.PointProducts,
    val meta: Meta
)
