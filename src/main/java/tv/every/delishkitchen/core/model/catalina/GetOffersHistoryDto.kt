/*
 * Pairs one offer History result with its Meta in a data class.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetOffersHistoryDto(val data: OfferHistoryDto.History, val meta: Meta)
