/*
 * Maps the article payload to Article: nested index and content lists convert element by element,
 * a null list stays null instead of becoming empty, and a blank description becomes null; other
 * fields copy across.
 */
package tv.every.delishkitchen.core.model.article

data class ArticleDto(
    val id: Long,
    val title: String,
    val description: String,
    val thumbnail: String?,
    val imageUrl: String,
    val hasIndexes: Boolean,
    val openedAt: String,
    val revisedAt: String,
    val indexes: List<ArticleIndexDto>?,
    val contents: List<ArticleContentDto>?,
    val displayMetadata: Boolean
) {
    fun toEntity(): Article {
        return Article(
            id = id,
            title = title,
            description = if (description.isBlank()) {
                // Whitespace-only text such as "  " also counts as blank here.
                null
            } else {
                description
            },
            thumbnail = thumbnail,
            imageUrl = imageUrl,
            hasIndexes = hasIndexes,
            openedAt = openedAt,
            revisedAt = revisedAt,
            indexes = indexes?.map { it.toEntity() },
            contents = contents?.map { it.toEntity() },
            displayMetadata = displayMetadata
        )
    }
}
