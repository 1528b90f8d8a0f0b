/*
 * Pairs a SearchTrend payload with its Meta in one response.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class SearchTrendResponse(
    val data: SearchTrend,
    val meta: Meta
)
