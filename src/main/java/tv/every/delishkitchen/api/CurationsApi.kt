/*
 * Curation lists and detail. The paged list returns a Response for status checks, while the single
 * and recommended curation calls return bodies, so a non-2xx status throws HttpException.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.curation.GetCurationDto
import tv.every.delishkitchen.core.model.curation.GetCurationsV2Dto

interface CurationsApi {
    @GET("/2.0/curations")
    suspend fun getList_2_POINT_0(@Query("page") page: Int, @Query("per") per: Int): Response<GetCurationsV2Dto>

    @GET("/2.0/curations/{id}")
    suspend fun get(@Path(value = "id", encoded = true) id: Long): GetCurationDto

    @GET("/2.0/curations/recommend")
    suspend fun getRecommendList_2_POINT_0(): GetCurationsV2Dto
}
