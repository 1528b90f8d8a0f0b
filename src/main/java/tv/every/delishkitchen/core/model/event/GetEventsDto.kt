/*
 * Pairs an Events list payload with its Meta block.
 */
package tv.every.delishkitchen.core.model.event

import tv.every.delishkitchen.core.model.Meta

data class GetEventsDto(val data: EventDto.Events, val meta: Meta)
