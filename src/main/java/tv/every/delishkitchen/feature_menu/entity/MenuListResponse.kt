/*
 * Wraps a list of MenuDataDto entries in a response data field.
 */
package tv.every.delishkitchen.feature_menu.entity

data class MenuListResponse(
    val data: List<MenuDataDto>
)
