/*
 * Retrofit endpoint fetching one page of publishers, the page number and size sent as query
 * parameters.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.publishers.GetPublishersDto

interface PublishersApi {

    @GET("/2.0/publishers")
    fun getList(
            @Query("page") page: Int,
            @Query("per") per: Int
    ): Single<Response<GetPublishersDto>>

    companion object
}
