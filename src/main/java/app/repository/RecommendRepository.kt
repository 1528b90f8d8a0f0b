package app.repository

import app.api.CategoryApi

class RecommendRepository(
    private val api: CategoryApi
) {
    suspend fun requestRecommendArticles(
        categoryId: Long,
        count: Int,
        keepCursor: Boolean
    ): Response<ArticlesDto> {
        // Returns the API response as is, without mapping to entities.
        return api.getCategory(categoryId, count, keepCursor)
    }

    suspend fun getRecommendArticles(categoryId: Long): List<Article2>? {
        // Null, not an empty list, when the response has no articles.
        return api.getRecommendedArticles(categoryId).data.articles?.map { it.toEntity() }
    }
}
