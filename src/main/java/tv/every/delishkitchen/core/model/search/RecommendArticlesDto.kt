/*
 * Wraps a nullable article list, so callers must handle null apart from empty.
 */
package tv.every.delishkitchen.core.model.search

data class RecommendArticlesDto(
    val articles: List<RecommendArticleDto>?
)
