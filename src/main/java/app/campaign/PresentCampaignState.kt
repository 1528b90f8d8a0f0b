/*
 * A closed set of banner-loading states: loading, a failure with an optional HTTP code, or a
 * loaded list of banners.
 */
package app.campaign

import tv.every.delishkitchen.core.model.presentcampaignbanners.PresentCampaignBanner

sealed class PresentCampaignState {
    object Loading : PresentCampaignState()
    class Failed(val code: Int?) : PresentCampaignState()
    class Loaded(val list: List<PresentCampaignBanner>) : PresentCampaignState()
}
