/*
 * Holds one recommended article as received, and reduces it to a RecommendArticle.
 */
package tv.every.delishkitchen.core.model.search

data class RecommendArticleDto(
    val id: Long,
    val title: String,
    val description: String,
    val thumbnail: String,
    val imageUrl: String,
    val has_indexes: Boolean,
    val opened_at: String,
    val revised_at: String
) {
    /**
     * Passes id, title and imageUrl positionally, and the other five fields are dropped.
     */
    fun toEntity(): RecommendArticle {
        return RecommendArticle(
            id,
            title,
            imageUrl
        )
    }
}
