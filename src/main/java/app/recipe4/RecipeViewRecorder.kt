/*
 * Records recipe views. addViewHistory upserts the recipe, then inserts a history entry keyed by
 * its id with the given view time. trimViewHistory is a separate call that passes a fixed count of
 * 50.
 */
package app.recipe4

import dao.RecipeDao
import dao.RecipeViewHistoryDao
import tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class RecipeViewRecorder(
    private val recipeDao: RecipeDao,
    private val recipeViewHistoryDao: RecipeViewHistoryDao
) {
    suspend fun addViewHistory(recipe: RecipeDto, viewedAt: String) {
        recipeDao.upsert(recipe)
        val history = ViewHistoryTimeStampDto(
            recipe.id,
            viewedAt
        )
        recipeViewHistoryDao.insert(history)
    }

    suspend fun trimViewHistory() {
        recipeViewHistoryDao.deleteOldest(50)
    }

    companion object
}
