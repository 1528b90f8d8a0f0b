/*
 * Holds an article's id, optional advertiser id, title and image URL.
 */
package tv.every.delishkitchen.core.model.article

data class ArticleOverview(
    val id: Long,
    val advertiserId: Long?,
    val title: String,
    val imageUrl: String
)
