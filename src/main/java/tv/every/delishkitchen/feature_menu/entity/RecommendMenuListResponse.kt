/*
 * Wraps one RecommendMenuListDto in a response's data field.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RecommendMenuListResponse(
    val data: RecommendMenuListDto
)
