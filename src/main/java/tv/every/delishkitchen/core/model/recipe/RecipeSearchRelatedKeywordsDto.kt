/*
 * Wraps the list of related keyword strings for a recipe search.
 */
package tv.every.delishkitchen.core.model.recipe

data class RecipeSearchRelatedKeywordsDto(
    val relatedKeywords: List<String>
)
