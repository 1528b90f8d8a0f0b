/*
 * Suspend calls that page through food creators, fetch one creator by id, and page through that
 * creator's recipes. Each returns Response, so error statuses are values to check.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.zenvoDex.GetZenvoDexDto
import tv.every.delishkitchen.core.model.zenvoDex.GetZenvoDexRecipesDto
import tv.every.delishkitchen.core.model.zenvoDex.GetFoodCreatorsDto

interface ZenvoDexApi {

    @GET("/2.0/food_creators")
    suspend fun getFoodCreators(
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Response<GetFoodCreatorsDto>

    @GET("/2.0/food_creators/{id}")
    suspend fun getZenvoDex(
        @Path("id") id: Long,
    ): Response<GetZenvoDexDto>

    /**
     * This id uses encoded = true while getZenvoDex's id does not. For a Long both give the same
     * path; for example, 8 gives /2.0/food_creators/8/recipes.
     */
    @GET("/2.0/food_creators/{id}/recipes")
    suspend fun getZenvoDexRecipes(
        @Path("id", encoded = true) id: Long,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Response<GetZenvoDexRecipesDto>
}
