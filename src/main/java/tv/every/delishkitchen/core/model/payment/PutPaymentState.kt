package tv.every.delishkitchen.core.model.payment

/** A store purchase sent to the server to restore or update the payment state. */
data class PutPaymentState(
    val platform: String,
    val receipt: String,
    val signature: String
)
