/*
 * Pairs a ShoppingItemTokensDto payload with a Meta value in one object.
 */
package tv.every.delishkitchen.core.model.shopping

import tv.every.delishkitchen.core.model.Meta

data class GetShoppingItemTokensDto(
    val data: ShoppingItemTokensDto,
    val meta: Meta
)
