/*
 * Wraps a single QA context as the response body.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeQaResponse(
    val context: AiRecipeQaContext,
)
