/*
 * Converts an index entry and, recursively, its whole sub-index tree into ArticleIndex.
 */
package tv.every.delishkitchen.core.model.article

data class ArticleIndexDto(val num: Long, val title: String, val subIndexes: List<ArticleIndexDto>) {
    fun toEntity(): ArticleIndex = ArticleIndex(
        num = num,
        title = title,
        subIndexes = subIndexes.map { it.toEntity() }
    )
}
