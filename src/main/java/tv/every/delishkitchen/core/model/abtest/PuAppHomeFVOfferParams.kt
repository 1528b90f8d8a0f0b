/*
 * Holds four nullable strings; equality, copy and destructuring come from the data class.
 */
package tv.every.delishkitchen.core.model.abtest

data class PuAppHomeFVOfferParams(
    val image: String?,
    val feature: String?,
    val campaign: String?,
    val campaignParam: String?
)
