package tv.every.delishkitchen.api

import d.a.t
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.publishers.GetPublishersDto

interface PublishersApi {

    /**
     * Paged list. page and per go to the query string unchanged.
     */
    @GET("/2.0/publishers")
    fun getList(
            @Query("page") page: Int,
            @Query("per") per: Int
    ): t<Response<GetPublishersDto>>

    companion object
}
