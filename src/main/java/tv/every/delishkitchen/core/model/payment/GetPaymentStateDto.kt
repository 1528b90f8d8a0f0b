package tv.every.delishkitchen.core.model.payment

import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.login.PaymentStateDto

/** The server's payment state of the user, in the API's reply envelope. */
data class GetPaymentStateDto(
    val data: PaymentStateDto.PaymentState,
    val meta: Meta
)
