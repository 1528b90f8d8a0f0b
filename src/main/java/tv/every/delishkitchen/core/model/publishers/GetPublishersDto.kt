/*
 * Response envelope that pairs the publishers payload with its meta block.
 */
package tv.every.delishkitchen.core.model.publishers

import tv.every.delishkitchen.core.model.Meta

data class GetPublishersDto(
    val data: PublishersDto,
    val meta: Meta
)
