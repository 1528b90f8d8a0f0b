/*
 * Pairs one Favorite and its loginAppeal flag with Meta.
 */
package tv.every.delishkitchen.core.model.favorite

import tv.every.delishkitchen.core.model.Meta

data class GetFavoriteDto(
    val data: FavoriteDto.Favorite,
    val meta: Meta
)
