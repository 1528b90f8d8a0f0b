/*
 * Pairs a date string with a single weeklyMealMenuId for a premium menu.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RequestPremiumMenuDto(
  val date: String,
  val weeklyMealMenuId: Long,
)
