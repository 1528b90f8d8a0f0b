/*
 * Pairs a recipe ID with its viewed time; both fields are mutable.
 */
package tv.every.delishkitchen.core.model.history

data class ViewHistoryTimeStampDto(
    var recipeId: Long,
    var viewedAt: String
)
