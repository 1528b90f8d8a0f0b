/*
 * Holds one article's data in read-only properties; description, thumbnail, indexes and contents
 * may be null.
 */
package tv.every.delishkitchen.core.model.article

/**
 * Equality, hashing and copy use all eleven properties.
 */
data class Article(
    val id: Long,
    val title: String,
    val description: String?,
    val thumbnail: String?,
    val imageUrl: String,
    val hasIndexes: Boolean,
    val openedAt: String,
    val revisedAt: String,
    val indexes: List<ArticleIndex>?,
    val contents: List<ArticleContent>?,
    val displayMetadata: Boolean
)
