// Stand-in for the Amazon IVS chat messaging SDK (com.amazonaws.ivs.chat.messaging), which no registry serves; the app holds its ChatRoom.
package com.amazonaws.ivs.chat.messaging

import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest
import okhttp3.OkHttpClient
import java.util.Date

/** The token a room connects with; the app's server hands it out. */
data class ChatToken @JvmOverloads constructor(
    val token: String,
    val sessionExpirationTime: Date? = null,
    val tokenExpirationTime: Date? = null,
)

interface ChatTokenCallback {
    fun onSuccess(chatToken: ChatToken)
    fun onFailure(throwable: Throwable)
}

interface RequestCallback<Request, Response> {
    fun onConfirmed(request: Request, response: Response)
    fun onRejected(request: Request, error: ChatError)
}

interface ChatRoomListener {
    fun onConnecting(room: ChatRoom)
    fun onConnected(room: ChatRoom)
    fun onDisconnected(room: ChatRoom, reason: DisconnectReason)
    fun onMessageReceived(room: ChatRoom, message: ChatMessage)
    fun onEventReceived(room: ChatRoom, event: ChatEvent)
    fun onMessageDeleted(room: ChatRoom, event: DeleteMessageEvent)
    fun onUserDisconnected(room: ChatRoom, event: DisconnectUserEvent)
}

enum class DisconnectReason { CLIENT_DISCONNECT, SERVER_DISCONNECT, SOCKET_ERROR, FETCH_TOKEN_ERROR }

/** A request the chat server rejected. */
class ChatException(val error: ChatError) : Exception(error.errorMessage)

/** A request waiting for the server's answer, with the caller's callback. */
internal sealed class RequestHolder {
    class SendMessage(val request: SendMessageRequest, val callback: RequestCallback<SendMessageRequest, ChatMessage>?) : RequestHolder()
    class DeleteMessage(val request: DeleteMessageRequest, val callback: RequestCallback<DeleteMessageRequest, DeleteMessageEvent>?) : RequestHolder()
    class DisconnectUser(val request: DisconnectUserRequest, val callback: RequestCallback<DisconnectUserRequest, DisconnectUserEvent>?) : RequestHolder()
}

internal val httpClient: OkHttpClient by lazy { OkHttpClient() }
