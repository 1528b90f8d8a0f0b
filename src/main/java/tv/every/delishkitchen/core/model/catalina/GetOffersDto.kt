/*
 * Wraps the OfferDto.CategoryOffers payload together with its Meta in one object.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetOffersDto(
    val data: OfferDto.CategoryOffers,
    val meta: Meta
)
