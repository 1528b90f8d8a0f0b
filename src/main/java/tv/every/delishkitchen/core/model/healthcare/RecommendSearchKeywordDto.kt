/*
 * Pairs one search keyword with its list of tag strings.
 */
package tv.every.delishkitchen.core.model.healthcare

data class RecommendSearchKeywordDto(
    val keyword: String,
    val tags: List<String>
)
