// Stand-in for the Amazon IVS chat messaging SDK (com.amazonaws.ivs.chat.messaging), which no registry serves; the app holds its ChatRoom.
package com.amazonaws.ivs.chat.messaging.logger

import android.util.Log

/** Ordered: a room writes the messages at or above its level. */
enum class ChatLogLevel { DEBUG, INFO, ERROR }

interface ChatLogger {
    fun debug(message: String)
    fun info(message: String)
    fun error(message: String, throwable: Throwable?)
}

/** Writes to the system log. */
class SystemLogger : ChatLogger {
    override fun debug(message: String) {
        Log.d(TAG, message)
    }

    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    private companion object {
        const val TAG = "IVSChat"
    }
}
