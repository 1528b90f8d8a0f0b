/*
 * Pairs a non-null history payload with the accompanying response metadata.
 */
package tv.every.delishkitchen.core.model.point

import tv.every.delishkitchen.core.model.Meta

data class GetHistoryDto(
    val data: HistoryDto.History,
    val meta: Meta
)
