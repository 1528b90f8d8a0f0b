/*
 * Holds an ingredient name, its image URL and a separate image flag.
 */
package tv.every.delishkitchen.core.model.recipe

data class TrendIngredientDto(
    val name: String,
    val hasImageUrl: Boolean,
    val imageUrl: String
)
