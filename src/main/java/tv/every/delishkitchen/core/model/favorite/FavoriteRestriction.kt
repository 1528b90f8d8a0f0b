/*
 * Wraps a FavoriteRestrictionDto in a favoriteRestriction field for response payloads.
 */
package tv.every.delishkitchen.core.model.favorite

data class FavoriteRestriction(
    val favoriteRestriction: FavoriteRestrictionDto
)
