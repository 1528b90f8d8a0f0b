/*
 * Wraps an OfferDetailDto payload together with its Meta in one object.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetOfferDetailDto(
    val data: OfferDetailDto,
    val meta: Meta
)
