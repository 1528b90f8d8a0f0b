/*
 * Bundles a user, an optional payment state and a campaign popup flag.
 */
package tv.every.delishkitchen.core.model.login

data class LoginDto(
    val user: UserDto,
    val paymentState: PaymentStateDto?,
    val showPremiumCampaignPopup: Boolean
) {
}
