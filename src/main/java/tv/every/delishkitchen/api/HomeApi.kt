/*
 * Fetches home data as an Observable of Response. A null date, the default, is left out of the
 * query, and the ranking flag defaults to true.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.home.GetHomeDto

interface HomeApi {

    @GET("/2.0/home")
    fun getList(
        @Query("date") date: String? = null,
        @Query("include_maintenance_daily_ranking") includeMaintenance: Boolean = true,
    ): Observable<Response<GetHomeDto>>
}
