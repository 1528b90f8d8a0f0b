/*
 * Reads recipes from RecipeApi and the local view history from RecipeViewHistoryDao, with no
 * caching between them.
 */
package app.repository

import app.api.RecipeApi
import dao.RecipeViewHistoryDao

class RecipeRepository(
    private val recipeViewHistoryDao: RecipeViewHistoryDao,
    private val recipeApi: RecipeApi
) {

    /**
     * Always passes true as the second argument and returns only the recipe from the response.
     */
    suspend fun getRecipe2(
        recipeId: Long
    ) = recipeApi.getRecipeById(
        recipeId,
        true
    ).data.recipe

    suspend fun getRecipes(
        recipeIds: List<Long>?
    ) = recipeApi.getRecipesByIds(
        recipeIds
    )

    /**
     * Limit and offset go straight to the DAO.
     */
    suspend fun getRecipeViewHistory(
        limit: Int,
        offset: Int
    ) = recipeViewHistoryDao.getRecipeViewHistories(
        limit,
        offset
    )
}
