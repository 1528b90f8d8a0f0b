/*
 * Wraps one integer reward point amount in an immutable value.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerChallengeDailyPointResponse(val rewardPoint: Int)
