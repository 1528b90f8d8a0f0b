/*
 * Pairs an AI recipe error status with the text that goes with it.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeErrorStatus(
    val status: String,
    val text: String,
)
