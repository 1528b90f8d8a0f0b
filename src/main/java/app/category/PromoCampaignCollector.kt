/*
 * Collects integer account types from a flow and, for each one, shows the premium campaign popup
 * as an image confirmation dialog, but only when the application's image context has a popup URL.
 * The first result callback opens the login screen with premium landing parameters. The second
 * result callback tracks the tapped status code. The popup's display is tracked with the
 * fragment's section index.
 */
package app.category

import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.param.PremiumLandingPageParams
import app.recipe2.ImageConfirmDialog
import kotlinx.coroutines.flow.FlowCollector
import tv.every.delishkitchen.core.ImageContextProvider
import tv.every.delishkitchen.core.model.ImageContext

// Shows the premium campaign popup when a popup URL is configured
class PromoCampaignCollector(val fragment: CategoryContentFragment): FlowCollector<Int>
{
	/**
	 * The method does nothing if the image context or the popup URL is null. The cast needs the
	 * application to implement ImageContextProvider, or it throws ClassCastException. The shown
	 * event is tracked as soon as observeResults is set up, not when a result arrives.
	 */
	suspend fun showPremiumCampaign(accountType: Int) { val imageContext: ImageContext? = (this.fragment.requireContext().applicationContext as ImageContextProvider).imageContext; if(imageContext != null) { val premiumAccountCampaignPopupUrl = imageContext.premiumAccountCampaignPopupUrl; if(premiumAccountCampaignPopupUrl != null) { ImageConfirmDialog.create(premiumAccountCampaignPopupUrl).observeResults(this.fragment.viewLifecycleOwner, this.fragment.childFragmentManager, ImageConfirmDialog::class.simpleName, {
		// The campaign parameter comes from the account type passed to the method, through
		// BannerPlacement.fromAccountType.
		this.fragment.appRouter.openLoginWith(this.fragment.requireContext(), PremiumLandingPageParams(feature = PopupCategory.PROMO_CAMPAIGN.value, campaign = ScreenKey.ACCOUNT_CAMPAIGN.key, campaignParam = BannerPlacement.Companion.fromAccountType(accountType).value))
	} , { tappedStatus ->
		this.fragment.analyticsTracker.trackTappedAccountPopup(tappedStatus.code)
	} ); this.fragment.analyticsTracker.trackShowedAccountPopup(ScreenName.CATEGORY_SEARCH, this.fragment.sectionIndex.toString()) } } }
	/**
	 * Each emitted value is taken as an account type.
	 */
	override suspend fun emit(value: Int) = this.showPremiumCampaign(value)
}
