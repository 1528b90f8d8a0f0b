/*
 * Wraps the list of AI recipe recommendations returned in a response.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeRecommendResponse(
    val recommends: List<AiRecipeRecommend>,
)
