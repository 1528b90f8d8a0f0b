/*
 * Holds a mutable lead text, product id and Double price for payment.
 */
package tv.every.delishkitchen.core.model.premium

data class PaymentProperty(
    var premiumLeadText: String,
    var premiumProductId: String,
    var premiumPrice: Double
)
