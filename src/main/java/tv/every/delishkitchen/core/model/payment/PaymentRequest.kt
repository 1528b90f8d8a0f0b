package tv.every.delishkitchen.core.model.payment

/** The log of a purchase: the campaign it came from, whether it is a repurchase, and its price. */
data class PaymentRequest(
    val campaignParam: String,
    val isRepurchase: Boolean,
    val price: String
)
