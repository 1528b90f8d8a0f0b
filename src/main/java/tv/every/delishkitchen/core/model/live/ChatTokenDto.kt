/*
 * Holds a single chat token string.
 */
package tv.every.delishkitchen.core.model.live

data class ChatTokenDto(
    val token: String
)
