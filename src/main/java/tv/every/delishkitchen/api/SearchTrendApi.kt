/*
 * Declares one suspend call for search trends, which throws on an error status.
 */
package tv.every.delishkitchen.api

import retrofit2.http.GET
import tv.every.delishkitchen.core.model.recipe.SearchTrendResponse

interface SearchTrendApi {
    @GET("/2.0/recipes/search/trends")
    suspend fun getList(): SearchTrendResponse
}
