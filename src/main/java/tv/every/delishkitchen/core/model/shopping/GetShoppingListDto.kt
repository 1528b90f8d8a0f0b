/*
 * Pairs the nested ShoppingList type of ShoppingListDto with a Meta value.
 */
package tv.every.delishkitchen.core.model.shopping

import tv.every.delishkitchen.core.model.Meta

data class GetShoppingListDto(
    val data: ShoppingListDto.ShoppingList,
    val meta: Meta
)
