/*
 * Models one present campaign banner, keeping its start and end times and its links as plain
 * strings.
 */
package tv.every.delishkitchen.core.model.presentcampaignbanners

data class PresentCampaignBanner(
    val id: Long,
    val title: String,
    val companyName: String,
    val startsAt: String,
    val endsAt: String,
    val linkUrl: String,
    val imageUrl: String,
) {
    /**
     * A list of banners plus a latest banner id that may be null.
     */
    data class PresentCampaignBanners(
        val presentCampaignBanners: List<PresentCampaignBanner>,
        val latestPresentCampaignBannerId: Long?
    )
}
