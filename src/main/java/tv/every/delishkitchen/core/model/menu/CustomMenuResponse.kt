/*
 * Response wrapper that holds a single menu data object under data.
 */
package tv.every.delishkitchen.core.model.menu

data class CustomMenuResponse(
    val data: MenuDataDto
)
