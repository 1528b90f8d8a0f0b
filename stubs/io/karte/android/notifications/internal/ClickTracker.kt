// Stand-in for the Karte SDK's notification click tracker (io.karte.android.notifications.internal, not served):
// the click goes to the Karte tracker stand-in as a message_click event.
package io.karte.android.notifications.internal

import io.karte.android.tracking.Tracker

class ClickTracker {
    companion object {
        fun track(message: ClickedMessage) {
            Tracker.track("message_click", message.eventValues)
        }
    }
}
