/*
 * Pairs a portal feed of PortalFeedDto sections with a Meta value.
 */
package tv.every.delishkitchen.core.model.premium

import tv.every.delishkitchen.core.model.Meta

data class GetPortalDto(
    val data: PortalFeedDto.PortalFeed,
    val meta: Meta
)
