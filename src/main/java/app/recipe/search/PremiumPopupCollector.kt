/*
 * Reacts to each remaining-search-count value by showing the premium campaign image dialog on the
 * search result fragment and reporting that it was shown. Confirming the dialog opens the campaign
 * with that count, and a tap reports the tapped status code.
 */
package app.recipe.search

import app.menu.ScreenName
import app.recipe2.ImageConfirmDialog
import kotlinx.coroutines.flow.FlowCollector
import tv.every.delishkitchen.core.ImageContextProvider

// --- PremiumPopupCollector.kt ---
internal class PremiumPopupCollector(
    private val fragment: SearchResultFragment
) : FlowCollector<Int> {
    
    override suspend fun emit(remainingSearchCount: Int) {
        val appContext = fragment.requireContext().applicationContext as ImageContextProvider
        // With no image context or no popup URL, the value is dropped silently: no dialog appears
        // and no show event is sent.
        val imageContext = appContext.imageContext ?: return
        val popupUrl = imageContext.premiumAccountCampaignPopupUrl ?: return
        
        ImageConfirmDialog.newInstance(popupUrl).showDialog(
            fragment.viewLifecycleOwner,
            fragment.childFragmentManager,
            ImageConfirmDialog::class.simpleName,
            { fragment.openPremiumAccountCampaign(remainingSearchCount) },
            { tappedStatus -> fragment.eventTracker.sendPremiumCampaignPopupTap(tappedStatus.code) }
        )
        
        fragment.eventTracker.sendPremiumCampaignPopupShow(ScreenName.WORD_SEARCH, fragment.viewModel.buildAnnotationsQuery())
    }
}
