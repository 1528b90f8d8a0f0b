package app.repository

import app.api.RecipeApi
import app.db.RecipeViewHistoryDao

class RecipeRepository(
    private val recipeViewHistoryDao: RecipeViewHistoryDao,
    private val recipeApi: RecipeApi
) {

    /**
     * Unwraps the response and returns only the recipe.
     */
    suspend fun getRecipe2(
        recipeId: Long
    ) = recipeApi.getRecipeById(
        recipeId = recipeId
    ).data.recipe

    /**
     * Returns the raw API response, and null ids are passed through as is.
     */
    suspend fun getRecipes(
        recipeIds: List<Long>?
    ) = recipeApi.getRecipesByIds(
        recipeIds = recipeIds
    )

    /**
     * Reads local view history from the DAO, with no network call.
     */
    suspend fun getRecipeViewHistory(
        koinUserId: Int,
        limit: Int
    ) = recipeViewHistoryDao.getRecipeViewHistories(
        koinUserId = koinUserId,
        limit = limit
    )
}
