/*
 * Wraps one integer count of viewed flyers in an immutable value.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerChallengeDailyHistoryResponse(val viewFlyerCount: Int)
