/*
 * Response wrapper that holds a list of menu data objects, which may be empty.
 */
package tv.every.delishkitchen.core.model.menu

data class MenuListResponse(
    val data: List<MenuDataDto>,
)
