/*
 * Recommendation text paired with an image URL.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeRecommend(
    val text: String,
    val imageUrl: String,
)
