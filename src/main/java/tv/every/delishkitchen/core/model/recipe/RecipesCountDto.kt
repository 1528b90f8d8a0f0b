/*
 * Holds a single recipe count value as a mutable Int.
 */
package tv.every.delishkitchen.core.model.recipe

data class RecipesCountDto(
    var recipesCount: Int
)
