/*
 * Register button data: product id, mutable price, lead text and button text.
 */
package tv.every.delishkitchen.core.model.premium

data class RegisterButtonDto(
    val productId: String,
    var premiumPrice: Double,
    val leadText: String,
    val buttonText: String
)
