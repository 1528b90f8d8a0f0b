/*
 * Chat message model for AI recipes, with three fixed client-side markers (start, generating,
 * cancel) that use negative IDs, empty text and an empty recipe list.
 */
package tv.every.delishkitchen.core.model.recipe.ai

import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class AiRecipeMessage(
    val messageId: Long,
    val text: String,
    val role: String,
    val recipes: List<RecipeDto>?,
) {
    companion object {
        const val ROLE_USER = "user"
        const val ROLE_SYSTEM = "system"
        /**
         * This role is private, so outside code sees it only through the marker messages below.
         */
        private const val ROLE_CLIENT_SYSTEM = "client_system"

        /**
         * Each marker has a different ID, so messageId alone tells the markers apart.
         */
        private const val MESSAGE_ID_START: Long = -1
        private const val MESSAGE_ID_GENERATING: Long = -2
        private const val MESSAGE_ID_CANCEL: Long = -3

        val START =
            AiRecipeMessage(messageId = MESSAGE_ID_START, text = "", role = ROLE_CLIENT_SYSTEM, recipes = listOf())
        val GENERATING =
            AiRecipeMessage(messageId = MESSAGE_ID_GENERATING, text = "", role = ROLE_CLIENT_SYSTEM, recipes = listOf())
        val CANCEL = AiRecipeMessage(messageId = MESSAGE_ID_CANCEL, text = "", role = ROLE_CLIENT_SYSTEM, recipes = listOf())
    }
}
