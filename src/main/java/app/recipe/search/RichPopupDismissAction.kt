/*
 * Close callback for a rich popup: it reports the close reason, stores the close time and notifies
 * analytics.
 */
package app.recipe.search

import app.analytics.Analytics
import app.core.DateUtils
import app.recipe2.CloseReason
import tv.every.delishkitchen.core.model.popup.RichPopupDto
import java.util.Date

internal class RichPopupDismissAction(
    private val searchResultFragment: SearchResultFragment,
    private val popupDto: RichPopupDto
) : Function1<CloseReason, Unit> {
    override fun invoke(closeReason: CloseReason) {
        with(searchResultFragment) {
            eventTracker.sendRichPopupClose(
                popupDto.id,
                closeReason.value,
                popupDto.screen,
                popupDto.creativeId
            )
            // Keyed by the popup's screen, so a later close on that screen overwrites the earlier
            // time, stored as an ISO 8601 string.
            lastShowedPopupTimes[popupDto.screen] = DateUtils.formatIso8601(Date())
            Analytics.onPopupClosed()
        }
    }
}
