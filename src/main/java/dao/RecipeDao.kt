package dao

import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** The recipes kept on the device (table recipe), so the view history can refer to them. */
interface RecipeDao {
    /** Stores the recipe, or updates the stored one with the same id. */
    suspend fun upsert(recipe: RecipeDto)
}
