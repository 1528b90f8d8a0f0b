/*
 * Premium trial state reduced to a single healthcare boolean flag.
 */
package tv.every.delishkitchen.core.model.user

data class PremiumTrialStateDto(val healthcare: Boolean)
