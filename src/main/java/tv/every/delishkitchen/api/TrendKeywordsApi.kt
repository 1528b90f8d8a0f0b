/*
 * Retrofit endpoints for trend keywords: the keyword list and a filtered, paged, sorted recipe
 * search for a keyword.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto
import tv.every.delishkitchen.core.model.recipe.GetTrendKeywordsDto

interface TrendKeywordsApi {

  @GET("/2.0/trend_keywords")
  fun getList(): Single<Response<GetTrendKeywordsDto>>

  /**
   * Every filter is required and always sent; the Boolean goes out as true or false.
   */
  @GET("/2.0/trend_keywords/recipes")
  fun getRecipes(
    @Query("q") q: String,
    @Query("page") page: Int,
    @Query("per") per: Int,
    @Query("sort_type") sortType: String,
    @Query("exclude_q") excludeQ: String,
    @Query("contain_favorite") containFavorite: Boolean,
    @Query("max_cooking_sec") maxCookingSec: Int
  ): Single<Response<GetRecipesDto>>

  companion object
}
