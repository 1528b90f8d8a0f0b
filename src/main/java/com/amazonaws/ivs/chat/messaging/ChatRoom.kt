/*
 * ChatRoom keeps one chat websocket connection and turns the raw JSON traffic into listener calls
 * and per-request callbacks. connect() asks tokenProvider for a token, the token callback opens
 * the socket, and socketListener's onOpen marks the room CONNECTED. sendMessage, deleteMessage and
 * disconnectUser serialize a request, send it and park it in pendingRequests under its requestId.
 * Incoming frames are decoded by type and matched back by requestId to fire onConfirmed or
 * onRejected. Socket closes and failures clear the pending map and go through reconnectIfNeeded,
 * and all shared fields are guarded by the room's own monitor.
 */
package com.amazonaws.ivs.chat.messaging

import com.amazonaws.ivs.chat.messaging.entities.ChatEntity
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent
import com.amazonaws.ivs.chat.messaging.logger.ChatLogLevel
import com.amazonaws.ivs.chat.messaging.logger.ChatLogger
import com.amazonaws.ivs.chat.messaging.logger.SystemLogger
import com.amazonaws.ivs.chat.messaging.parser.JsonParser
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest
import com.amazonaws.ivs.chat.messaging.utils.enableAssertions
import com.amazonaws.ivs.chat.messaging.utils.makeWebSocketUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID

/**
 * regionOrUrl is turned into the socket URL once, at construction. tokenProvider is called on
 * every connect and reconnect attempt. maxReconnectAttempts caps consecutive retries, and id only
 * appears in the log prefix.
 */
class ChatRoom @JvmOverloads constructor(
    regionOrUrl: String,
    private val tokenProvider: (ChatTokenCallback) -> Unit,
    private val maxReconnectAttempts: Int = 3,
    val id: String = UUID.randomUUID().toString(),
) {
    /**
     * The normal cycle is DISCONNECTED to CONNECTING (requestToken), then CONNECTED (onOpen), then
     * back to DISCONNECTED on close, failure or disconnect().
     */
    enum class State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
    }

    /**
     * Only updateState writes this, and it notifies listeners only when the value actually
     * changes.
     */
    var state: State = State.DISCONNECTED
        private set

    var logger: ChatLogger = SystemLogger()
    /**
     * A message is logged when logLevel is at or below the message's level, so the default DEBUG
     * lets debug, info and error through.
     */
    var logLevel: ChatLogLevel = ChatLogLevel.DEBUG

    var listener: ChatRoomListener? = null
    /**
     * These internal hooks receive the same payloads as the public listener and are invoked right
     * after it.
     */
    internal var deleteMessageListener: ((DeleteMessageEvent) -> Unit)? = null
    internal var disconnectUserListener: ((DisconnectUserEvent) -> Unit)? = null
    internal var receiveMessageListener: ((ChatMessage) -> Unit)? = null
    internal var receiveEventListener: ((ChatEvent) -> Unit)? = null
    internal var stateChangeListener: ((State) -> Unit)? = null

    private var socketUrl: String = makeWebSocketUrl(regionOrUrl)
    private var socket: WebSocket? = null
    private var token: ChatToken? = null

    /**
     * Entries are keyed by requestId and removed when a matching response, event or error arrives.
     * The whole map is dropped without any callbacks on disconnect, close or failure. A repeated
     * requestId overwrites the earlier holder, so the earlier callback never fires.
     */
    private val pendingRequests = mutableMapOf<String, RequestHolder>()
    /**
     * reconnectIfNeeded reads this to decide whether to retry, and onDisconnected receives it.
     * connect() and onOpen reset it to SERVER_DISCONNECT.
     */
    private var disconnectReason: DisconnectReason = DisconnectReason.SERVER_DISCONNECT
    /**
     * This counts consecutive retries. connect() and a successful onOpen reset it to zero.
     */
    private var reconnectAttemptCount = 0
    /**
     * receiveErrorJson sets this on a 401 before it closes the socket, so that the following
     * server close is treated as a reason to reconnect instead of a final close.
     */
    private var isRefreshingToken: Boolean = false

    /**
     * disconnect() cancels this scope.
     */
    internal var scope: CoroutineScope? = null

    /**
     * The caller must hold the room lock. newWebSocket returns without waiting, so the outcome
     * arrives later through socketListener's onOpen or onFailure. If building or starting the
     * request throws, the room goes straight to DISCONNECTED and no retry is scheduled.
     */
    private fun initWebSocket(tokenStr: String) {
        if (enableAssertions && !Thread.holdsLock(this)) {
            throw AssertionError("Thread ${Thread.currentThread().name} needs to hold lock on $this")
        }

        try {
            logDebug("Connecting to web socket $socketUrl")
            socket = httpClient.newWebSocket(
                Request.Builder()
                    .url(socketUrl)
                    .addHeader("sec-websocket-protocol", tokenStr)
                    .build(),
                socketListener
            )
        } catch (ex: Exception) {
            logError("Connection to socket failed $socketUrl", ex)
            updateState(State.DISCONNECTED)
        }
    }

    /**
     * A retry happens only when the reason is neither a client disconnect nor a plain server
     * close. That leaves token fetch errors, socket errors, or a server close during a token
     * refresh. With maxReconnectAttempts = 3, calls that see counts 0, 1 and 2 each fetch a new
     * token, and the fourth call sees 3 >= 3 and stops. With a limit of 0 there is never a retry.
     */
    @Synchronized
    private fun reconnectIfNeeded() {
        // A plain server-side close (not caused by a token refresh) does not trigger a reconnect
        val closedByServer = !isRefreshingToken && disconnectReason == DisconnectReason.SERVER_DISCONNECT
        if (disconnectReason == DisconnectReason.CLIENT_DISCONNECT || closedByServer) {
            logInfo("Reconnect not needed: disconnect reason $disconnectReason")
            updateState(State.DISCONNECTED)
        } else {
            if (reconnectAttemptCount >= maxReconnectAttempts) {
                logInfo("The max reconnect limit has been reached")
                updateState(State.DISCONNECTED)
            } else {
                reconnectAttemptCount += 1
                logInfo("Attempting re-connection $reconnectAttemptCount")
                try {
                    requestToken()
                } catch (ex: Exception) {
                    // Already logged by requestToken, which also moved the room to DISCONNECTED
                }
            }
        }
    }

    /**
     * The caller must hold the lock. The state is set to CONNECTING before tokenProvider runs,
     * because onSuccess uses that state to tell whether the room still wants the token. Both
     * callback paths take the room lock, which is reentrant if the provider answers synchronously
     * on the same thread. A provider failure reported through onFailure goes through
     * reconnectIfNeeded with FETCH_TOKEN_ERROR, so each failed fetch uses up one reconnect
     * attempt.
     */
    private fun requestToken() {
        if (enableAssertions && !Thread.holdsLock(this)) {
            throw AssertionError("Thread ${Thread.currentThread().name} needs to hold lock on $this")
        }

        updateState(State.CONNECTING)

        logDebug("Requesting token")

        try {
            tokenProvider(object : ChatTokenCallback {
                override fun onFailure(throwable: Throwable) {
                    logError("Did receive error while fetching token", throwable)
                    synchronized(this@ChatRoom) {
                        disconnectReason = DisconnectReason.FETCH_TOKEN_ERROR
                        reconnectIfNeeded()
                    }
                }

                override fun onSuccess(chatToken: ChatToken) {
                    logDebug("Did receive token")
                    synchronized(this@ChatRoom) {
                        // A disconnect() or a failure during the fetch moves the state away from
                        // CONNECTING, and a token that arrives late must then not open a socket.
                        if (state != State.CONNECTING) {
                            logInfo("Ignoring token: room is no longer connecting")
                            return
                        }
                        token = chatToken
                        initWebSocket(chatToken.token)
                    }
                }
            })
        } catch (ex: Exception) {
            // A synchronous throw from the provider ends the attempt without a retry. The rethrow
            // reaches connect()'s caller, while reconnectIfNeeded swallows it.
            logError("Did catch exception while fetching token", ex)
            disconnectReason = DisconnectReason.FETCH_TOKEN_ERROR
            updateState(State.DISCONNECTED)
            throw ex
        }
    }

    /**
     * Setting the current state again does nothing, so listeners are not told twice, for example
     * when disconnect() runs after onClosing already reached DISCONNECTED. Listeners get the new
     * state from the parameter and are called after this method's own synchronized block. Most
     * callers still hold the room lock at that point.
     */
    private fun updateState(state: State) {
        synchronized(this) {
            val prev = this.state
            if (state == prev) {
                return
            }
            this.state = state
            logInfo("Changed state: $prev -> $state")
        }
        
        listener?.also { lst -> 
            when (state) {
                State.CONNECTING -> {
                    logDebug("Calling onConnecting")
                    lst.onConnecting(this)
                }
                State.CONNECTED -> {
                    logDebug("Calling onConnected")
                    lst.onConnected(this)
                }
                State.DISCONNECTED -> {
                    logDebug("Calling onDisconnected")
                    lst.onDisconnected(this, disconnectReason)
                }
            }
        }

        stateChangeListener?.also { lst -> lst(state) }
    }

    /**
     * This may only be called from DISCONNECTED and throws IllegalStateException otherwise. It
     * resets the retry bookkeeping so that a fresh connect gets the full number of reconnect
     * attempts. Exceptions thrown synchronously by tokenProvider propagate to the caller.
     */
    fun connect() {
        synchronized(this) {
            if (this.state != State.DISCONNECTED) {
                logError("State must be ${State.DISCONNECTED} but is ${this.state}")
                throw IllegalStateException("State must be ${State.DISCONNECTED} but is ${this.state}")
            }
            isRefreshingToken = false
            disconnectReason = DisconnectReason.SERVER_DISCONNECT
            reconnectAttemptCount = 0
            requestToken()
        }
    }

    fun disconnect() {
        // This check only logs; the disconnect below still runs from any state.
        if (state != State.CONNECTED) {
            logError("Is not connected")
        }
        
        synchronized(this) {
            // The reason is set before closing, so any later reconnectIfNeeded triggered by the
            // socket's close callbacks sees CLIENT_DISCONNECT and does not reconnect.
            disconnectReason = DisconnectReason.CLIENT_DISCONNECT
            pendingRequests.clear()
            // Code 1000 is the normal-closure status for websockets.
            this.socket?.close(1000, null)
            scope?.cancel("User called disconnect()")
            updateState(State.DISCONNECTED)
        }
    }

    /**
     * Every log line is prefixed with the room id and current state, which helps when several
     * rooms share one logger.
     */
    internal fun logDebug(message: String) {
        if (logLevel <= ChatLogLevel.DEBUG) {
            logger.debug("Room $id ($state) $message")
        }
    }

    internal fun logError(message: String, ex: Throwable? = null) {
        if (logLevel <= ChatLogLevel.ERROR) {
            logger.error("Room $id ($state) $message", ex)
        }
    }

    internal fun logInfo(message: String) {
        if (logLevel <= ChatLogLevel.INFO) {
            logger.info("Room $id ($state) $message")
        }
    }

    /**
     * Serialization happens before taking the lock, and a failure surfaces as
     * IllegalArgumentException. Sending and registering happen under one lock. Because the
     * response handler also needs that lock to remove the entry, a fast reply cannot be processed
     * before the holder is stored.
     */
    @JvmOverloads
    fun deleteMessage(
        request: DeleteMessageRequest,
        callback: RequestCallback<DeleteMessageRequest, DeleteMessageEvent>? = null,
    ) {
        val requestJson = try {
            JsonParser.toJson(request)
        } catch (ex: Exception) {
            logError("Did fail to serialize delete message request to JSON: $request", ex)
            throw IllegalArgumentException("Serialization failed: $ex")
        }

        synchronized(this) {
            if (state != State.CONNECTED) {
                logError("Is not connected")
                throw IllegalStateException("Room is not connected")
            }
            socket?.send(requestJson)
            pendingRequests[request.requestId] = RequestHolder.DeleteMessage(request, callback)
        }

        logInfo("Did submit delete message request: $requestJson")
    }

    /**
     * This follows the same serialize, check state, send and register sequence as deleteMessage.
     * The matching DISCONNECT_USER event confirms it, and an error frame with the same requestId
     * rejects it.
     */
    @JvmOverloads
    fun disconnectUser(
        request: DisconnectUserRequest,
        callback: RequestCallback<DisconnectUserRequest, DisconnectUserEvent>? = null
    ) {
        val requestJson = try {
            JsonParser.toJson(request)
        } catch (ex: Exception) {
            logError("Did fail to serialize disconnect user request to JSON: $request")
            throw IllegalArgumentException("Serialization failed: $ex", ex)
        }

        synchronized(this) {
            if (state != State.CONNECTED) {
                logError("Is not connected")
                throw IllegalStateException("Room is not connected")
            }
            socket?.send(requestJson)
            pendingRequests[request.requestId] = RequestHolder.DisconnectUser(request, callback)
        }

        logInfo("Did submit disconnect user request $requestJson")
    }

    /**
     * This follows the same sequence. The echoed ChatMessage carrying this requestId confirms it,
     * and an error frame with the same requestId rejects it.
     */
    @JvmOverloads
    fun sendMessage(
        request: SendMessageRequest,
        callback: RequestCallback<SendMessageRequest, ChatMessage>? = null,
    ) {
        val requestJson = try {
            JsonParser.toJson(request)
        } catch (ex: Exception) {
            logError("Did fail to serialize send message request to JSON: $request", ex)
            throw IllegalArgumentException("Request serialization failed", ex)
        }
        
        synchronized(this) {
            if (state != State.CONNECTED) {
                logError("Is not connected")
                throw IllegalStateException("Room is not connected")
            }
            socket?.send(requestJson)
            pendingRequests[request.requestId] = RequestHolder.SendMessage(request, callback)
        }
        
        logInfo("Did submit send message request: $requestJson")
    }

    /**
     * OkHttp invokes these callbacks on its own threads, so every access to shared fields here
     * goes through the room lock.
     */
    private val socketListener = object : WebSocketListener() {

        // On errorCode 401 the socket is closed with isRefreshingToken set. The onClosing that
        // follows then fetches a new token instead of stopping. Whether or not it is a 401, the
        // error's requestId is looked up, and the matching request type's onRejected fires. A 401
        // with no matching request is not logged as unmatched.
        private fun receiveErrorJson(text: String) {
            val error = try {
                JsonParser.fromJson(text, ChatError::class.java)
            } catch (ex: Exception) {
                logError("Did fail to decode received error from JSON: $text", ex)
                return
            }

            logError("Did receive error: $text")

            // 401: the token expired, close the socket so it reconnects with a fresh token
            val isTokenError = error.errorCode == 401
            if (isTokenError) {
                isRefreshingToken = true
                socket?.close(1000, "Refreshing token")
                logDebug("Received token expiration error $error. Reconnecting socket.")
            }

            var holder = synchronized(this@ChatRoom) {
                pendingRequests.remove(error.requestId.toString())
            }

            if (holder is RequestHolder.SendMessage) {
                logDebug("Calling sendMessage onRejected callback ${holder.request} $error")
                holder.callback?.onRejected(holder.request, error)
            } else if (holder is RequestHolder.DeleteMessage) {
                logDebug("Calling deleteMessage onRejected callback ${holder.request} $error")
                holder.callback?.onRejected(holder.request, error)
            } else if (holder is RequestHolder.DisconnectUser) {
                logDebug("Calling disconnectUser onRejected callback ${holder.request} $error")
                holder.callback?.onRejected(holder.request, error)
            } else if (isTokenError.not()) {
                logError("Received error without matching request $error")
            }
        }

        // DELETE_MESSAGE and DISCONNECT_USER events go to both the public and internal listeners
        // first. They then confirm the pending request with the same requestId, if one exists. Any
        // other eventName is forwarded as a generic ChatEvent.
        private fun receiveEventJson(text: String) {
            val event = try {
                JsonParser.fromJson(text, ChatEvent::class.java)
            } catch (ex: Exception) {
                logError("Did fail to decode received event from JSON: $text", ex)
                return
            }

            logInfo("Did receive event: $text")

            when (event.eventName) {
                "aws:DELETE_MESSAGE" -> {
                    val deleteMessageEvent = DeleteMessageEvent.from(event)

                    listener?.also { lst ->
                        logDebug("Calling onMessageDeleted $deleteMessageEvent")
                        lst.onMessageDeleted(this@ChatRoom, deleteMessageEvent)
                    }
                    deleteMessageListener?.also { lst -> lst(deleteMessageEvent) }

                    // If no pending entry has this requestId, remove returns null and only the
                    // listeners above have run.
                    val holder = synchronized(this@ChatRoom) {
                        pendingRequests.remove(event.requestId)
                    }

                    if (holder is RequestHolder.DeleteMessage) {
                        logDebug("Calling deleteMessage onConfirmed callback $deleteMessageEvent")
                        holder.callback?.onConfirmed(holder.request, deleteMessageEvent)
                    }
                }
                "aws:DISCONNECT_USER" -> {
                    val disconnectUserEvent = DisconnectUserEvent.from(event)

                    listener?.also { lst ->
                        logDebug("Calling onUserDisconnected $disconnectUserEvent")
                        lst.onUserDisconnected(this@ChatRoom, disconnectUserEvent)
                    }
                    disconnectUserListener?.also { lst -> lst(disconnectUserEvent) }

                    val holder = synchronized(this@ChatRoom) {
                        pendingRequests.remove(event.requestId)
                    }

                    if (holder is RequestHolder.DisconnectUser) {
                        logDebug("Calling disconnectUser onConfirmed callback $disconnectUserEvent")
                        holder.callback?.onConfirmed(holder.request, disconnectUserEvent)
                    }
                }
                else -> {
                    listener?.also { lst ->
                        logDebug("Calling onEventReceived $event")
                        lst.onEventReceived(this@ChatRoom, event)
                    }
                    receiveEventListener?.also { lst -> lst(event) }
                }
            }
        }

        // Every decoded message reaches the listeners, including echoes of messages this room
        // sent. If its requestId matches a pending SendMessage, that request's onConfirmed fires
        // afterwards.
        private fun receiveMessageJson(text: String) {
            val message = try {
                JsonParser.fromJson(text, ChatMessage::class.java)
            } catch (ex: Exception) {
                logError("Did fail to decode received message from JSON: $text", ex)
                return
            }

            logInfo("Did receive message: $text")

            listener?.also { lst ->
                logDebug("Calling onMessageReceived $message")
                lst.onMessageReceived(this@ChatRoom, message)
            }
            receiveMessageListener?.also { lst -> lst(message) }

            val holder = synchronized(this@ChatRoom) {
                pendingRequests.remove(message.requestId.toString())
            }

            if (holder is RequestHolder.SendMessage) {
                logDebug("Calling sendMessage onConfirmed callback $message")
                holder.callback?.onConfirmed(holder.request, message)
            }
        }

        // Each frame is decoded twice: first as ChatEntity to read its type, then fully by the
        // matching handler. Unknown types are ignored. Exceptions thrown by the handlers,
        // including those from listener callbacks, are caught and logged here.
        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                val gen = JsonParser.fromJson(text, ChatEntity::class.java)
                when (gen.type) {
                    ChatEntity.Type.MESSAGE -> receiveMessageJson(text)
                    ChatEntity.Type.EVENT -> receiveEventJson(text)
                    ChatEntity.Type.ERROR -> receiveErrorJson(text)
                    else -> Unit
                }
            } catch (ex: Exception) {
                logError("Did fail to decode received JSON: $text", ex)
            }
        }

        // Resetting the counters on a successful open gives the next drop the full set of
        // reconnect attempts. The reason goes back to SERVER_DISCONNECT, so a later plain server
        // close ends the session.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@ChatRoom) {
                updateState(State.CONNECTED)
                reconnectAttemptCount = 0
                isRefreshingToken = false
                disconnectReason = DisconnectReason.SERVER_DISCONNECT
            }
            logInfo("Connected")
        }

        // The peer started the close, so the room drops its socket, token and pending requests,
        // with no callbacks for those requests. It echoes a normal close, then lets
        // reconnectIfNeeded decide between retrying and DISCONNECTED based on the current reason.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@ChatRoom) {
                socket = null
                token = null
                pendingRequests.clear()
                logInfo("Did receive socket onClosing event: disconnect reason $disconnectReason, socket code $code, socket reason: $reason")
                webSocket.close(1000, null)
                reconnectIfNeeded()
            }
        }

        // A socket failure always counts as a reason to reconnect, limited only by
        // maxReconnectAttempts.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@ChatRoom) {
                socket = null
                token = null
                pendingRequests.clear()
                disconnectReason = DisconnectReason.SOCKET_ERROR
                logError("Socket failure: $response", t)
                reconnectIfNeeded()
            }
        }
    }
}
