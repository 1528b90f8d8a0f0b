// Stand-in for the Amazon IVS chat messaging SDK (com.amazonaws.ivs.chat.messaging), which no registry serves; the app holds its ChatRoom.
package com.amazonaws.ivs.chat.messaging.entities

import java.util.Date

/** Any frame from the chat server; only its "Type" is read, to pick the class to read it as. */
data class ChatEntity(val type: Type?) {
    enum class Type { MESSAGE, EVENT, ERROR }
}

data class ChatUser(
    val userId: String,
    val attributes: Map<String, String>? = null,
)

data class ChatMessage(
    val id: String,
    val content: String,
    val sendTime: Date,
    val sender: ChatUser,
    val requestId: String? = null,
    val attributes: Map<String, String>? = null,
)

data class ChatEvent(
    val id: String,
    val eventName: String,
    val sendTime: Date,
    val requestId: String? = null,
    val attributes: Map<String, String>? = null,
)

data class ChatError(
    val errorCode: Int,
    val errorMessage: String,
    val requestId: String? = null,
)

data class DeleteMessageEvent(
    val id: String,
    val messageId: String,
    val reason: String?,
    val sendTime: Date,
    val requestId: String? = null,
    val attributes: Map<String, String>? = null,
) {
    companion object {
        const val NAME = "aws:DELETE_MESSAGE"

        /** Reads the deleted message's id from the event's "MessageID" attribute. */
        fun from(event: ChatEvent): DeleteMessageEvent {
            if (event.eventName != NAME) {
                throw IllegalArgumentException("Event `type` should be $NAME")
            }
            val messageId = event.attributes?.get("MessageID") ?: throw IllegalArgumentException("Missing 'MessageID' attribute")
            return DeleteMessageEvent(event.id, messageId, event.attributes?.get("Reason"), event.sendTime, event.requestId, event.attributes)
        }
    }
}
