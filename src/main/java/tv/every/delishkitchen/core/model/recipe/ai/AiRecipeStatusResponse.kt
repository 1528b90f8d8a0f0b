/*
 * Carries the AI recipe error statuses returned in a status response.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeStatusResponse(
    val errorStatus: List<AiRecipeErrorStatus>,
)
