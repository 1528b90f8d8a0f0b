/*
 * Pairs a FoodCreators list of ZenvoDexDto entries with its Meta.
 */
package tv.every.delishkitchen.core.model.zenvoDex

import tv.every.delishkitchen.core.model.Meta

data class GetFoodCreatorsDto(
    val data: ZenvoDexDto.FoodCreators,
    val meta: Meta
)
