/*
 * Read-only value for one shop's flyer data; image, flyer URL and banner may be null, all other
 * fields never.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerShop(
    val id: String,
    val name: String,
    val chainId: String,
    val chainName: String,
    val imageUrl: String?,
    val flyerUrl: String?,
    val isFollowed: Boolean,
    val isNavit: Boolean,
    val hasSalesItems: Boolean,
    val hasFlyer: Boolean,
    val banner: DealsFlyerShopBanner?,
)
