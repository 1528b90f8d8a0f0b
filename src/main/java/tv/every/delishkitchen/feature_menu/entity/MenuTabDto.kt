/*
 * Pairs a date string with an image URL that may be null.
 */
package tv.every.delishkitchen.feature_menu.entity

data class MenuTabDto(
    val date: String,
    val imageUrl: String?
)
