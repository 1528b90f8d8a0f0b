/*
 * Fetches gifts for a given code through a suspend call that returns the body and throws on a
 * non-2xx status.
 */
package tv.every.delishkitchen.api

import retrofit2.http.GET
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.gift.GetGiftsDto

interface GiftsApi {

    @GET("/2.0/gifts")
    suspend fun get(
        @Query("code") code: String,
    ): GetGiftsDto
}
