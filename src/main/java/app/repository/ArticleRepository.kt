/*
 * Fetches articles through ArticleApi and unwraps each response's data into core model types.
 */
package app.repository

import app.api.ArticleApi
import tv.every.delishkitchen.core.model.article.Article
import tv.every.delishkitchen.core.model.article.ArticleOverview

class ArticleRepository(
    private val api: ArticleApi
) {

    suspend fun getArticle(id: Long): Article {
        return api.getArticle(id).data.toEntity()
    }

    suspend fun getArticleOverviews(page: Int, size: Int): List<ArticleOverview> {
        return api.getArticles(page, size).data.map {
            // Keeps only the id, advertiser id, title and image URL of each listed item.
            ArticleOverview(it.id, it.advertiserId, it.title, it.imageUrl)
        }
    }

    companion object
}
