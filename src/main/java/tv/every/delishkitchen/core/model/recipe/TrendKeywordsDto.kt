/*
 * Pairs a keyword list with an updatedAt string; only updatedAt can be reassigned.
 */
package tv.every.delishkitchen.core.model.recipe

data class TrendKeywordsDto(
    var updatedAt: String,
    val keywords: List<String>
)
