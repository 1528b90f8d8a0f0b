/*
 * Models a disconnect-user chat event. from() builds it from a generic ChatEvent: it checks the
 * event name, requires a UserId attribute, and copies Reason and the full attributes map.
 */
package com.amazonaws.ivs.chat.messaging.entities

import java.util.Date

data class DisconnectUserEvent(
    val id: String,
    val userId: String,
    val reason: String?,
    val sendTime: Date,
    val requestId: String? = null,
    val attributes: Map<String, String>? = null,
) {
    companion object {
        const val NAME = "aws:DISCONNECT_USER"

        fun from(event: ChatEvent): DisconnectUserEvent {
            if (event.eventName != NAME) {
                throw IllegalArgumentException("Event `type` should be $NAME")
            }
            // Both a null attributes map and a missing key throw here, while Reason may be absent.
            val userId = event.attributes?.get("UserId") ?: throw IllegalArgumentException("Missing 'UserId' attribute")
            return DisconnectUserEvent(
                id = event.id,
                userId = userId,
                reason = event.attributes?.get("Reason"),
                sendTime = event.sendTime,
                requestId = event.requestId,
                attributes = event.attributes,
            )
        }
    }
}
