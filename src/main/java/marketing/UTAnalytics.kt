package marketing

import io.karte.android.tracking.Tracker

/**
 * Marketing events of the top screen's rich popup, sent through the Karte tracker.
 */
object UTAnalytics {
    fun mopviewPopup() = Tracker.track("mopview_popup", null)

    fun closeRichPopup() = Tracker.track("close_rich_popup", null)
}
