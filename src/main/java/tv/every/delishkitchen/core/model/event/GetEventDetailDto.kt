/*
 * Pairs a single-event EventDetail payload with its Meta block.
 */
package tv.every.delishkitchen.core.model.event

import tv.every.delishkitchen.core.model.Meta

data class GetEventDetailDto(val data: EventDto.EventDetail, val meta: Meta)
