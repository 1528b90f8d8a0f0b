/*
 * Wraps one ChatTokenDto under the chat property.
 */
package tv.every.delishkitchen.core.model.live

data class ChatTokenResponse(
    val chat: ChatTokenDto
)
