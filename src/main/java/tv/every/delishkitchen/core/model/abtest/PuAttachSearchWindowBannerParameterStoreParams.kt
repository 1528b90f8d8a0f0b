/*
 * Groups four optional strings into one value, compared field by field as a data class.
 */
package tv.every.delishkitchen.core.model.abtest

data class PuAttachSearchWindowBannerParameterStoreParams(
    val image: String?,
    val feature: String?,
    val campaign: String?,
    val campaignParam: String?
)
