package tv.every.delishkitchen.core.model.premium

/**
 * price is kept as a String, not a number like PaymentProperty.premiumPrice.
 */
data class PlanDto(
    var title: String,
    var price: String
)
