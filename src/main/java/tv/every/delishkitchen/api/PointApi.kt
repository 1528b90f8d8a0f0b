/*
 * Suspend calls for the point balance, its history and expiration dates, exchangeable products,
 * and a start URL for an exchange. Calls that return Response hand back error statuses as values;
 * the rest return the body and throw on a non-2xx status.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.point.GetExpirationDatesDto
import tv.every.delishkitchen.core.model.point.GetHistoryDto
import tv.every.delishkitchen.core.model.point.GetPointDto
import tv.every.delishkitchen.core.model.point.GetPointExchangeUrlDto
import tv.every.delishkitchen.core.model.point.GetPointProductsDto

interface PointApi {

    @GET("/2.0/point/dotmoney/products")
    suspend fun get(): GetPointProductsDto

    @GET("/2.0/users/me/point")
    suspend fun getPoint(): GetPointDto

    @GET("/2.0/users/me/point/history")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Response<GetHistoryDto>

    @GET("/2.0/point/exchange/dotmoney/start")
    suspend fun getUrl(
        @Query("product_id") productId: Long,
        @Query("product_type") productType: String,
    ): GetPointExchangeUrlDto

    /**
     * getExpiration is overloaded on one path. This form pages with page and per and returns
     * Response. The parameterless form below sends no query and returns the body directly,
     * throwing on failure.
     */
    @GET("/2.0/users/me/point/expiration_dates")
    suspend fun getExpiration(
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Response<GetExpirationDatesDto>

    @GET("/2.0/users/me/point/expiration_dates")
    suspend fun getExpiration(): GetExpirationDatesDto

}
