/*
 * Pairs a recipe's id, lead and title with its square-format video payload.
 */
package tv.every.delishkitchen.core.model.article

import tv.every.delishkitchen.core.model.recipe.VideoDto

data class ArticleRecipeDto(
    val recipeId: Long,
    val recipeLead: String,
    val recipeTitle: String,
    val recipeSquareVideo: VideoDto
)
