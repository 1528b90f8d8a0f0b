/*
 * Pairs one WelreZaDataDto payload with its Meta in a single wrapper.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import tv.every.delishkitchen.core.model.Meta

data class GetWelreZaDto(
    val data: WelreZaDataDto,
    val meta: Meta
)
