/*
 * Wraps one RecommendMenuDto in a response's data field.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RecommendMenuResponse(
    val data: RecommendMenuDto
)
