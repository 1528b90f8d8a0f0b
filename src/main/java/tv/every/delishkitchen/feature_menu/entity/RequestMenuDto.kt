/*
 * Carries a date string, the chosen recipe ids and recommendType as an Int.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RequestMenuDto(
  val date: String,
  val recipeIds: List<Long>,
  val recommendType: Int,
)
