/*
 * Pairs the PortalFreeFeedDto variant of a portal feed with Meta.
 */
package tv.every.delishkitchen.core.model.premium

import tv.every.delishkitchen.core.model.Meta

data class GetPortalFreeDto(
    val data: PortalFreeFeedDto.PortalFeed,
    val meta: Meta
)
