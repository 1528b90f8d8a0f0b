/*
 * Pairs a single wrapped favorite group with Meta in one response.
 */
package tv.every.delishkitchen.core.model.favorite

import tv.every.delishkitchen.core.model.Meta

data class GetFavoriteGroupDto(
    val data: FavoriteGroupDto.FavoriteGroup,
    val meta: Meta,
)
