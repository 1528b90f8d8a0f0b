/*
 * Response wrapper that pairs the banner group, as data, with its Meta block.
 */
package tv.every.delishkitchen.core.model.presentcampaignbanners

import tv.every.delishkitchen.core.model.Meta

data class PresentCampaignBannersResponse(
    val data: PresentCampaignBanner.PresentCampaignBanners,
    val meta: Meta
)
