/*
 * Wraps one MenuDetail in the data field of a response.
 */
package tv.every.delishkitchen.feature_menu.entity

data class MenuDetailResponse(
    val data: MenuDetail
)
