/*
 * Declares two suspend Retrofit calls on the same ranking path: one for a given date and one that
 * leaves out the date. Both return Response, so callers check the HTTP status themselves.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.ranking.GetRankingDto

interface RankingApi {
    @GET("/2.0/ranking")
    suspend fun getList(
        @Query("term_type") termType: String,
        @Query("date") date: String,
        @Query("include_maintenance") includeMaintenance: Boolean = true,
    ): Response<GetRankingDto>

    @GET("/2.0/ranking")
    suspend fun getListLatest(
        @Query("term_type") termType: String,
        @Query("include_maintenance") includeMaintenance: Boolean = true,
    ): Response<GetRankingDto>
}
