/*
 * Conversation context: an ID and its messages, which may be null.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeQaContext(
    val contextId: Long,
    val messages: List<AiRecipeMessage>?,
)
