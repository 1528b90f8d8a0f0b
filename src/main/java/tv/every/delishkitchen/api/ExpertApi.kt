package tv.every.delishkitchen.api

import d.a.t
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.expert.GetExpertDetailDto
import tv.every.delishkitchen.core.model.expert.GetExpertsDto
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto

interface ExpertApi {

  /**
   * page and per are sent as given. order is sent as 0 when callers omit it.
   */
  @GET("/2.0/experts")
  fun getList(
    @Query("page") page: Int,
    @Query("per") per: Int,
    @Query("order") order: Int = 0
  ): t<Response<GetExpertsDto>>

  @GET("/2.0/experts/{id}")
  operator fun get(@Path(value = "id", encoded = true) id: Long): t<Response<GetExpertDetailDto>>

  /**
   * Paged like getList, with the same unencoded id path substitution as get.
   */
  @GET("/2.0/experts/{id}/recipes")
  fun getExpertRecipesById(
    @Path(value = "id", encoded = true) id: Long,
    @Query("page") page: Int,
    @Query("per") per: Int
  ): t<Response<GetRecipesDto>>

  companion object
}
