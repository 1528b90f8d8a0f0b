/*
 * Holds a used count and a limit count that may be null.
 */
package tv.every.delishkitchen.core.model.favorite

data class FavoriteRestrictionDto(
    val limitCount: Int?,
    val usedCount: Int
)
