/*
 * Carries a numeric id and its string form, and toEntity copies both into an ArticleRecipeId.
 */
package tv.every.delishkitchen.core.model.article

data class ArticleRecipeIdDto(
    val id: Long,
    val idStr: String
) {
    fun toEntity(): ArticleRecipeId {
        return ArticleRecipeId(id, idStr)
    }
}
