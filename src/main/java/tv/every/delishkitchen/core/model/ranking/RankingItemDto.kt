/*
 * One ranking entry: a recipe with its current and previous rank.
 */
package tv.every.delishkitchen.core.model.ranking

import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class RankingItemDto(
    val rank: Int,
    val previousRank: Int,
    val recipe: RecipeDto
)
