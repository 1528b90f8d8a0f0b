/*
 * Response envelope that pairs trend keyword data with the response metadata.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetTrendKeywordsDto(
    val data: TrendKeywordsDto,
    val meta: Meta,
)
