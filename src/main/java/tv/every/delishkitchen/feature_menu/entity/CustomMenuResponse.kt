/*
 * Response wrapper that holds a single custom menu under data.
 */
package tv.every.delishkitchen.feature_menu.entity

data class CustomMenuResponse(val data: MenuDataDto)
