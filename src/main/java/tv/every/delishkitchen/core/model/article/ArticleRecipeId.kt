/*
 * Carries an article recipe identifier in two fields: a numeric id and a string idStr.
 */
package tv.every.delishkitchen.core.model.article

data class ArticleRecipeId(
    val id: Long,
    val idStr: String
)
