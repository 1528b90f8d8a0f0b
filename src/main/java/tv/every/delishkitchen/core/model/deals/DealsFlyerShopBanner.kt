/*
 * Banner value whose id, image URL and link are never null.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerShopBanner(
    val bannerId: String,
    val imageUrl: String,
    val link: String,
)
