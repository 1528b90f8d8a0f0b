/*
 * Asks to disconnect a user with an optional reason. Each instance, copies included, gets its own
 * random requestId.
 */
package com.amazonaws.ivs.chat.messaging.requests

import java.util.UUID

data class DisconnectUserRequest @JvmOverloads constructor(
    val userId: String,
    val reason: String? = null,
) {
    internal val action: RequestAction = RequestAction.DISCONNECT_USER
    val requestId: String = UUID.randomUUID().toString()
}
