/*
 * Reads category data through CategoryApi: one call returns the raw category DTO as is, and the
 * other converts recommended articles to entities.
 */
package app.repository

import app.api.CategoryApi
import tv.every.delishkitchen.core.model.search.GetCategoryDto
import tv.every.delishkitchen.core.model.search.RecommendArticle

class RecommendRepository(
    private val api: CategoryApi
) {
    suspend fun requestRecommendArticles(
        categoryId: Long,
        count: Int,
        keepCursor: Boolean
    ): GetCategoryDto {
        return api.getCategory(categoryId, count, keepCursor)
    }

    suspend fun getRecommendArticles(categoryId: Long): List<RecommendArticle>? {
        // Returns null, not an empty list, when the response has no articles.
        return api.getRecommendedArticles(categoryId).data.articles?.map { it.toEntity() }
    }
}
