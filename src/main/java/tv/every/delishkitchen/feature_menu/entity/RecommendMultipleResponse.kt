/*
 * Wraps a list of recommended multi-recipe menus in one data field.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RecommendMultipleResponse(
  val data: List<RecommendMultipleMenuDto>,
)
