/*
 * Asks to delete a message by id, which Gson writes as Id. requestId is random per instance and
 * left out of equals.
 */
package com.amazonaws.ivs.chat.messaging.requests

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class DeleteMessageRequest @JvmOverloads constructor(
    @SerializedName("Id")
    val messageId: String,
    val reason: String? = null,
) {
    internal val action: RequestAction = RequestAction.DELETE_MESSAGE
    val requestId: String = UUID.randomUUID().toString()
}
