/*
 * Carries a list of recipe ids, and the list reference stays reassignable after construction.
 */
package tv.every.delishkitchen.core.model.shopping

data class MultiShoppingListDto(
    var recipeIds: List<Long>
)
