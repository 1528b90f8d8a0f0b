/*
 * Groups two counts, an earned point total and an eligibility flag.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerChallengeUserStatus(
    val viewFlyerCount: Int,
    val challengeProgressCount: Int,
    val totalEarnedPoint: Int,
    val isPointEligible: Boolean
)
