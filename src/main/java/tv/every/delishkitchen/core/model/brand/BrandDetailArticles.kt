/*
 * Wraps a list of ArticleDto for a brand and converts none of them to entities.
 */
package tv.every.delishkitchen.core.model.brand

import tv.every.delishkitchen.core.model.article.ArticleDto

data class BrandDetailArticles(
    val articles: List<ArticleDto>
)
