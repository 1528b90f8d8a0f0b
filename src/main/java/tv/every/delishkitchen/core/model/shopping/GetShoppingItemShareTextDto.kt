/*
 * Pairs the nested ShareText type of ShoppingListShareTextDto with a Meta value.
 */
package tv.every.delishkitchen.core.model.shopping

import tv.every.delishkitchen.core.model.Meta

data class GetShoppingItemShareTextDto(
    val data: ShoppingListShareTextDto.ShareText,
    val meta: Meta
)
