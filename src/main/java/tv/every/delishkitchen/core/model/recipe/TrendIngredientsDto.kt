/*
 * Groups trend ingredients under a month; only month can be reassigned.
 */
package tv.every.delishkitchen.core.model.recipe

data class TrendIngredientsDto(
    var month: Int,
    val ingredients: List<TrendIngredientDto>
)
