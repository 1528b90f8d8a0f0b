/*
 * Combines payment state and premium trial state into one premium status.
 */
package tv.every.delishkitchen.core.model.user

import tv.every.delishkitchen.core.model.login.PaymentStateDto

data class PremiumStateDto(val paymentState: PaymentStateDto, val premiumTrialState: PremiumTrialStateDto)
