/*
 * Adds products to a type and text pair; a null list differs from an empty one.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerProductSectionsWithProducts(
    val type: String,
    val text: String,
    val flyerProducts: List<DealsFlyerProducts>?
)
