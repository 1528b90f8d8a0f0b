package tv.every.delishkitchen.core.model.payment

/**
 * A store purchase sent to the server to restore or update the payment state; an update also
 * carries where the purchase was started from.
 */
data class PutPaymentState(
    val platform: String,
    val receipt: String,
    val signature: String,
    val sectionId: Int? = null,
    val buttonPosition: String? = null,
    val recipeId: Long? = null,
    val campaign: String? = null,
    val campaignParam: String? = null,
    val feature: String? = null,
    val layoutId: String? = null,
    val layoutVersion: String? = null
)
