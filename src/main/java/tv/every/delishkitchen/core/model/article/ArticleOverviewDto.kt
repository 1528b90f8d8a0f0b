/*
 * Turns an article summary into a RecommendArticle, not into an ArticleOverview.
 */
package tv.every.delishkitchen.core.model.article

import tv.every.delishkitchen.core.model.search.RecommendArticle

data class ArticleOverviewDto(
    val id: Long,
    val advertiserId: Long?,
    val title: String,
    val imageUrl: String,
) {
    fun toEntity(): RecommendArticle {
        // Any non-null advertiserId, including 0, passes true to setPr.
        return RecommendArticle(id, title, imageUrl).setPr(advertiserId != null)
    }
}
