/*
 * Pairs the wrapped list of favorite groups with Meta in one response.
 */
package tv.every.delishkitchen.core.model.favorite

import tv.every.delishkitchen.core.model.Meta

data class GetFavoriteGroupsDto(
    val data: FavoriteGroupDto.FavoriteGroups,
    val meta: Meta
)
