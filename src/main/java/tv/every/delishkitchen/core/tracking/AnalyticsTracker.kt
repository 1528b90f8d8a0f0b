package tv.every.delishkitchen.core.tracking

import android.os.Bundle
import app.logging.EventListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import tv.every.delishkitchen.core.analytics.AnalyticsEvent

/** Sends an event by its name, with its value, to the app's analytics sink. */
object AnalyticsTracker : KoinComponent {
    fun trackEvent(event: AnalyticsEvent, value: String) {
        get<EventListener>().logEvent(event.name, Bundle().apply { putString("value", value) })
    }
}
