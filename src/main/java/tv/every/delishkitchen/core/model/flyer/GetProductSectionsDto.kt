/*
 * Pairs a ProductSectionDto.ProductSections payload with its Meta in one response object.
 */
package tv.every.delishkitchen.core.model.flyer

import tv.every.delishkitchen.core.model.Meta

data class GetProductSectionsDto(
    val data: ProductSectionDto.ProductSections,
    val meta: Meta
)
