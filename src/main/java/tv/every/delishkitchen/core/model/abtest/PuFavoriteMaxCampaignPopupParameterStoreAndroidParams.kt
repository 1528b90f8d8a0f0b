/*
 * Bundles four nullable strings into one read-only value; any of them may be null, so readers must
 * check each.
 */
package tv.every.delishkitchen.core.model.abtest

data class PuFavoriteMaxCampaignPopupParameterStoreAndroidParams(
    val lpUrl: String?,
    val popupButtonTextClose: String?,
    val popupButtonTextLp: String?,
    val popupImage: String?
)
