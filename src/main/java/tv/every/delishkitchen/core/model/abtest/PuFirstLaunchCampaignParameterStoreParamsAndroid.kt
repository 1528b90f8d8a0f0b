/*
 * Keeps four nullable strings together as one read-only value object; any field may be missing.
 */
package tv.every.delishkitchen.core.model.abtest

data class PuFirstLaunchCampaignParameterStoreParamsAndroid(
    val lpUrl: String?,
    val popupButtonTextClose: String?,
    val popupButtonTextLp: String?,
    val popupImage: String?
)
