// Stand-in for the Karte SDK's clicked notification (io.karte.android.notifications.internal, not served): the
// click intent carries the intent the notification opens and the values its click event is tracked with.
package io.karte.android.notifications.internal

import android.content.Intent
import org.json.JSONObject

class ClickedMessage(intent: Intent) {
    @Suppress("DEPRECATION")
    val targetIntent: Intent? = intent.getParcelableExtra(EXTRA_TARGET_INTENT)

    val eventValues: JSONObject? = intent.getStringExtra(EXTRA_EVENT_VALUES)?.let { JSONObject(it) }

    val messageType: MessageType = if (targetIntent == null) MessageType.MESSAGE_IGNORE else MessageType.MESSAGE_OPEN

    /** The target may be started from a receiver, outside any task. */
    fun prepare() {
        targetIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        const val EXTRA_TARGET_INTENT = "krt_target_intent"
        const val EXTRA_EVENT_VALUES = "krt_event_values"
    }
}
