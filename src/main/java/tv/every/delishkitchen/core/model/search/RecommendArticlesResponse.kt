/*
 * Pairs the recommended-article wrapper with a Meta value in one object.
 */
package tv.every.delishkitchen.core.model.search

import tv.every.delishkitchen.core.model.Meta

data class RecommendArticlesResponse(
    val data: RecommendArticlesDto,
    val meta: Meta
)
