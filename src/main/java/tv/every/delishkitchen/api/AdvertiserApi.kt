/*
 * Advertiser recipe paging and follow toggling. The recipes call returns a Response so callers can
 * inspect the status, while follow and unfollow return the body and throw on non-2xx.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.recipe.GetAdvertiserRecipesDto

interface AdvertiserApi {
    /**
     * Page defaults to 1 with 10 items per page.
     */
    @GET("/2.0/advertisers/{id}/recipes")
    suspend fun getAdvertiserRecipesById(@Path(value = "id", encoded = true) id: Long, @Query("page") page: Int = 1, @Query("per") per: Int = 10): Response<GetAdvertiserRecipesDto>

    @POST("/2.0/advertisers/{id}/follow")
    suspend fun follow(@Path(value = "id", encoded = true) id: Long): Empty

    @DELETE("/2.0/advertisers/{id}/follow")
    suspend fun unfollow(@Path(value = "id", encoded = true) id: Long): Empty
}
