/*
 * Pairs restriction data with Meta in a data-plus-meta response shape.
 */
package tv.every.delishkitchen.core.model.favorite

import tv.every.delishkitchen.core.model.Meta

data class FavoriteRestrictionsResponse(
    val data: FavoriteRestriction,
    val meta: Meta
)
