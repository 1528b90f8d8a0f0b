/*
 * Carries a chat message with optional attributes. Each instance, copies included, gets a new
 * random requestId.
 */
package com.amazonaws.ivs.chat.messaging.requests

import java.util.UUID

data class SendMessageRequest @JvmOverloads constructor(
    val content: String,
    val attributes: Map<String, String>? = null,
) {
    internal val action: RequestAction = RequestAction.SEND_MESSAGE
    val requestId: String = UUID.randomUUID().toString()
}
