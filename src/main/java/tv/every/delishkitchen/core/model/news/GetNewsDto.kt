/*
 * Response envelope that pairs a list of news notifications with the response metadata.
 */
package tv.every.delishkitchen.core.model.news

import tv.every.delishkitchen.core.model.Meta

data class GetNewsDto(
    val data: NewsDto.News,
    val meta: Meta,
)
