/*
 * Retrofit endpoints for experts: a paged list, one expert's detail by id, and that expert's paged
 * recipes, each returning a Single of the raw Response so callers can check the status.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.expert.GetExpertDetailDto
import tv.every.delishkitchen.core.model.expert.GetExpertsDto
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto

interface ExpertApi {

  /**
   * order defaults to 0 for Kotlin callers and, being a non-null Int, is always sent.
   */
  @GET("/2.0/experts")
  fun getList(
    @Query("page") page: Int,
    @Query("per") per: Int,
    @Query("order") order: Int = 0
  ): Single<Response<GetExpertsDto>>

  /**
   * Declared as an operator so callers can write api[id].
   */
  @GET("/2.0/experts/{id}")
  operator fun get(@Path(value = "id", encoded = true) id: Long): Single<Response<GetExpertDetailDto>>

  @GET("/2.0/experts/{id}/recipes")
  fun getExpertRecipesById(
    @Path(value = "id", encoded = true) id: Long,
    @Query("page") page: Int,
    @Query("per") per: Int
  ): Single<Response<GetRecipesDto>>

  companion object
}
