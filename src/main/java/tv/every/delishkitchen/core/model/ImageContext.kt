package tv.every.delishkitchen.core.model

/**
 * Image URLs of the premium campaign popups and banners; each is absent when no campaign runs.
 */
data class ImageContext(
    var premiumAccountCampaignPopupUrl: String?,
    var premiumFavoriteMaxCampaignPopupUrl: String?,
    var premiumSearchSuggestWindowBannerUrl: String?,
    var premiumHealthcareHomeBannerUrl: String? = null
)
