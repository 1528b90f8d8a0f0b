package com.amazonaws.ivs.chat.messaging.coroutines

import com.amazonaws.ivs.chat.messaging.ChatException
import com.amazonaws.ivs.chat.messaging.ChatRoom
import com.amazonaws.ivs.chat.messaging.ChatToken
import com.amazonaws.ivs.chat.messaging.ChatTokenCallback
import com.amazonaws.ivs.chat.messaging.RequestCallback
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Creates a [ChatRoom] whose chat token is obtained from the suspending [tokenProvider].
 *
 * The token provider is run in a coroutine scope owned by the created room; any error it throws
 * is reported to the room as a token failure.
 */
public fun ChatRoom(
    regionOrUrl: String,
    tokenProvider: suspend () -> ChatToken,
    maxReconnectAttempts: Int = 3,
    id: String = UUID.randomUUID().toString()
): ChatRoom {
    // SupervisorJob keeps one failed token fetch from cancelling the scope and later fetches. IO
    // suits a provider that does blocking network work.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val tokenProviderCallback: (ChatTokenCallback) -> Unit = { callback: ChatTokenCallback ->
        scope.launch {
            try {
                val token = tokenProvider()
                callback.onSuccess(token)
            } catch (throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
    }
    val room = ChatRoom(regionOrUrl, tokenProviderCallback, maxReconnectAttempts, id)
    // Lets the room hold the scope that runs every token fetch for it.
    room.scope = scope
    return room
}

/**
 * Executes a single request to the chat server.
 *
 * @param deleteMessageRequest a [DeleteMessageRequest] to send.
 */
public suspend fun ChatRoom.awaitDeleteMessage(
    deleteMessageRequest: DeleteMessageRequest,
): DeleteMessageEvent {
    // Cancelling the caller does not withdraw the request, and a callback arriving after
    // cancellation is ignored. A callback firing twice would throw, so the room must confirm or
    // reject each request once.
    return suspendCancellableCoroutine { continuation ->
        val callback = object : RequestCallback<DeleteMessageRequest, DeleteMessageEvent> {
            override fun onConfirmed(
                request: DeleteMessageRequest,
                response: DeleteMessageEvent
            ) {
                continuation.resume(response)
            }

            override fun onRejected(request: DeleteMessageRequest, error: ChatError) {
                // A server rejection reaches the caller as a ChatException wrapping the ChatError.
                continuation.resumeWithException(ChatException(error))
            }
        }
        deleteMessage(deleteMessageRequest, callback)
    }
}

/**
 * Executes a single request to the chat server.
 *
 * @param disconnectUserRequest a [DisconnectUserRequest] to send.
 */
public suspend fun ChatRoom.awaitDisconnectUser(
    disconnectUserRequest: DisconnectUserRequest,
): DisconnectUserEvent {
    return suspendCancellableCoroutine { continuation ->
        val callback = object : RequestCallback<DisconnectUserRequest, DisconnectUserEvent> {
            override fun onConfirmed(
                request: DisconnectUserRequest,
                response: DisconnectUserEvent
            ) {
                continuation.resume(response)
            }

            override fun onRejected(request: DisconnectUserRequest, error: ChatError) {
                continuation.resumeWithException(ChatException(error))
            }
        }
        disconnectUser(disconnectUserRequest, callback)
    }
}

/**
 * Executes a single request to the chat server.
 *
 * @param sendMessageRequest a [SendMessageRequest] to send.
 */
public suspend fun ChatRoom.awaitSendMessage(
    sendMessageRequest: SendMessageRequest,
): ChatMessage {
    return suspendCancellableCoroutine { continuation ->
        val callback = object : RequestCallback<SendMessageRequest, ChatMessage> {
            override fun onConfirmed(request: SendMessageRequest, response: ChatMessage) {
                continuation.resume(response)
            }

            override fun onRejected(request: SendMessageRequest, error: ChatError) {
                continuation.resumeWithException(ChatException(error))
            }
        }
        sendMessage(sendMessageRequest, callback)
    }
}

/**
 * Start listening a message deletion.
 *
 * This function returns a [Flow] which can be used to get notified when [ChatMessage] has been
 * deleted.
 */
public fun ChatRoom.deletedMessages(): Flow<DeleteMessageEvent> {
    // The flow is cold, so the listener is set only while it is collected. The room holds one
    // listener per kind, so a second collector replaces the first, and whichever closes first
    // clears the listener for both.
    return callbackFlow {
        // trySend never blocks the room's callback. When the flow's buffer is full or the flow has
        // closed, the event is dropped and only logged.
        deleteMessageListener = { deleteMessageEvent: DeleteMessageEvent ->
            logDebug("Sending delete message event to deletedMessages flow $deleteMessageEvent")

            val result = trySend(deleteMessageEvent)

            result.onFailure { throwable: Throwable? ->
                logError(
                    "Did fail to send delete message event to deletedMessages flow: " +
                            deleteMessageEvent,
                    throwable
                )
            }
        }

        // Clears the listener when collection stops, so the room no longer sends into a closed
        // flow.
        awaitClose {
            deleteMessageListener = null
        }
    }
}

/**
 * Start listening user disconnection.
 *
 * This function returns a [Flow] which can be used to get notified when a user has been
 * disconnected.
 */
public fun ChatRoom.disconnectedUsers(): Flow<DisconnectUserEvent> {
    // Same single-listener rule as deletedMessages: collecting twice on one room leaves only the
    // latest collector attached.
    return callbackFlow {
        disconnectUserListener = { disconnectUserEvent: DisconnectUserEvent ->
            logDebug("Sending disconnect user event to disconnectedUsers flow " + disconnectUserEvent)

            val result = trySend(disconnectUserEvent)

            result.onFailure { throwable: Throwable? ->
                logError(
                    "Did fail to send disconnect user event to disconnectedUsers flow: " +
                            disconnectUserEvent,
                    throwable
                )
            }
        }

        awaitClose {
            disconnectUserListener = null
        }
    }
}

/**
 * Start listening received events.
 *
 * This function returns a [Flow] which can be used to get notified when [ChatEvent] received.
 */
public fun ChatRoom.receivedEvents(): Flow<ChatEvent> {
    // Same single-listener rule as deletedMessages. Events that overflow the buffer are dropped,
    // not retried.
    return callbackFlow {
        receiveEventListener = { chatEvent: ChatEvent ->
            logDebug("Sending event to receivedEvents flow $chatEvent")

            val result = trySend(chatEvent)

            result.onFailure { throwable: Throwable? ->
                logError(
                    "Did fail to send event to receivedEvents flow: $chatEvent",
                    throwable
                )
            }
        }

        awaitClose {
            receiveEventListener = null
        }
    }
}

/**
 * Start listening received messages.
 *
 * This function returns a [Flow] which can be used to get notified when [ChatMessage] received.
 */
public fun ChatRoom.receivedMessages(): Flow<ChatMessage> {
    // Same single-listener rule as deletedMessages. Messages that overflow the buffer are dropped,
    // not retried.
    return callbackFlow {
        receiveMessageListener = { chatMessage: ChatMessage ->
            logDebug("Sending message to receivedMessages flow $chatMessage")

            val result = trySend(chatMessage)

            result.onFailure { throwable: Throwable? ->
                logError(
                    "Did fail to send message to receivedMessages flow: $chatMessage",
                    throwable
                )
            }
        }

        awaitClose {
            receiveMessageListener = null
        }
    }
}

/**
 * Start listening state changes.
 *
 * This function returns a [Flow] which can be used to get notified when [ChatRoom.State] changed.
 */
public fun ChatRoom.stateChanges(): Flow<ChatRoom.State> {
    // A state missed while the buffer is full is lost, so the collected sequence can skip states.
    return callbackFlow {
        stateChangeListener = { state: ChatRoom.State ->
            val result = trySend(state)

            result.onFailure { throwable: Throwable? ->
                logError("Did fail to send state to stateChanges flow: $state", throwable)
            }
        }

        awaitClose {
            stateChangeListener = null
        }
    }
}
