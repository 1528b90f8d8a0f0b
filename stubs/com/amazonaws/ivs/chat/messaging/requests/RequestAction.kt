// Stand-in for the Amazon IVS chat messaging SDK (com.amazonaws.ivs.chat.messaging), which no registry serves; the app holds its ChatRoom.
package com.amazonaws.ivs.chat.messaging.requests

/** The "Action" of a request sent to the chat server. */
internal enum class RequestAction { SEND_MESSAGE, DELETE_MESSAGE, DISCONNECT_USER }
