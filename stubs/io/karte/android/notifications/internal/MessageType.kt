// Stand-in for the Karte SDK's notification message type (io.karte.android.notifications.internal, not served).
package io.karte.android.notifications.internal

enum class MessageType {
    /** A click that opens the message's target. */
    MESSAGE_OPEN,

    /** A click with nothing to open. */
    MESSAGE_IGNORE,
}
