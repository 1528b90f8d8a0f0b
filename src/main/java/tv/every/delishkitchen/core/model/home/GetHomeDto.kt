/*
 * Wraps a home feed payload under data, together with response meta.
 */
package tv.every.delishkitchen.core.model.home

import tv.every.delishkitchen.core.model.Meta

data class GetHomeDto(
    val data: HomeFeedDto.HomeFeed,
    val meta: Meta,
)
