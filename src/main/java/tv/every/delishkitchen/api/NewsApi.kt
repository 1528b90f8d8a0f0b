/*
 * Retrofit endpoints for notifications: fetching a page of them and posting read states, both
 * wrapping the Response in a Single.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.news.GetNewsDto
import tv.every.delishkitchen.core.model.news.PutNewsReadStateDto

interface NewsApi {

    @GET("/2.0/notifications")
    fun getList(
        @Query("since_at") sinceAt: String,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): Single<Response<GetNewsDto>>

    /**
     * The DTO becomes the request body through the configured converter; the reply maps to Empty.
     */
    @POST("/2.0/notifications/read_states")
    fun postReadStates(@Body body: PutNewsReadStateDto): Single<Response<Empty>>

    companion object
}
