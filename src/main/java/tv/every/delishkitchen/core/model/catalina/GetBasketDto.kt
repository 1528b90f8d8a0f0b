/*
 * Pairs a Basket list payload with the Meta that accompanies it.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetBasketDto(
    val data: BasketDto.Basket,
    val meta: Meta
)
