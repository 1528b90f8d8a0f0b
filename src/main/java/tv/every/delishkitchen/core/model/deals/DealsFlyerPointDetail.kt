/*
 * Pairs an integer number with its integer reward point amount.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerPointDetail(
    val number: Int,
    val rewardPoint: Int
)
