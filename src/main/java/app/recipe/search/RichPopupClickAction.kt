/*
 * Click callback for a rich popup: it opens the popup's button link, then reports a click action
 * for that popup.
 */
package app.recipe.search

import app.menu.TrackingEventType
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState
import tv.every.delishkitchen.core.model.popup.RichPopupDto

internal class RichPopupClickAction(
    private val fragment: SearchResultFragment,
    private val popupDto: RichPopupDto
) : Function0<Unit> {
    override fun invoke() {
        // A null or blank URL skips navigation, but the click is still reported below.
        if (!popupDto.buttonUrl.isNullOrBlank()) {
            fragment.navigator.openWithScheme(fragment.requireContext(), popupDto.buttonUrl!!)
        }
        fragment.richPopupViewModel.sendRichPopupActions(
            popupDto.id,
            RichPopupActionsState(TrackingEventType.CLICK.code, popupDto.screen, popupDto.creativeId)
        )
    }
}
