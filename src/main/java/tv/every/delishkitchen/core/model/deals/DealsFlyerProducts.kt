/*
 * Describes one flyer product by text and price fields, optional images, and its own section and
 * shop objects.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerProducts(
    val id: String,
    val name: String,
    val keyword: String,
    val description: String,
    val priceType: Int,
    val priceValue: Int,
    val comment: String,
    val label: String?,
    val imageUrl: String?,
    val squareImageUrl: String?,
    val productSection: DealsFlyerProductSection,
    val flyerShop: DealsFlyerShop
)
