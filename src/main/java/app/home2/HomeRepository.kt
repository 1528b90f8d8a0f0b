/*
 * Hands the home screen's requests straight to HomeApi and RecipeApi. getHomeListByDate suspends
 * on an Rx result through await, and the other two return what their API calls return.
 */
package app.home2

import kotlinx.coroutines.rx2.await
import app.api.HomeApi
import app.api.RecipeApi

class HomeRepository(private val homeApi: HomeApi, private val recipeApi: RecipeApi) {
    suspend fun getHomeFeed() = homeApi.getHomeNotifications()
    /**
     * Recommendations are requested for the top of home.
     */
    suspend fun getRecipeFeed() = recipeApi.getHomeRecommendRecipes(true)
    /**
     * await suspends until the Rx source emits. An error from the source is thrown here.
     */
    suspend fun getHomeListByDate(date: String) = homeApi.getHome(date, true).await()
}
