// Stand-in for the Karte SDK's handler of clicks with nothing to open (io.karte.android.notifications.internal,
// not served): the click is only logged.
package io.karte.android.notifications.internal

import io.karte.android.core.logger.Logger

object IgnoredMessageHandler {
    fun handle(message: ClickedMessage) {
        Logger.d("Karte.IgnoredMessageHandler", "Ignored notification click: ${message.eventValues}")
    }
}
