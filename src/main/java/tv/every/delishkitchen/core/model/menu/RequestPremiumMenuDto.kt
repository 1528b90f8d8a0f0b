/*
 * Carries a date string and weekly meal menu id as one value.
 */
package tv.every.delishkitchen.core.model.menu

data class RequestPremiumMenuDto(
    val date: String,
    val weeklyMealMenuId: Long
)
