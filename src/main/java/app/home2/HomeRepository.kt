package app.home2

import kotlinx.coroutines.rx2.await
import app.api.HomeApi
import app.api.RecipeApi

class HomeRepository(private val homeApi: HomeApi, private val recipeApi: RecipeApi) {
    suspend fun getHomeFeed() = homeApi.getHomeNotifications()
    /**
     * Recommendations are requested with isCache = true.
     */
    suspend fun getRecipeFeed() = recipeApi.getHomeRecommendRecipes(isCache = true)
    /**
     * await suspends until the Rx result is emitted and rethrows its error.
     */
    suspend fun getHomeListByDate(date: String) = homeApi.getList(date).await()
}
