/*
 * Declares one suspend call for suggestions of a term; it returns Response, leaving status checks
 * to callers.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.suggest.GetSuggestsDto

interface SuggestApi {

    @GET("/2.0/suggests")
    suspend fun getList(@Query("q") term: String): Response<GetSuggestsDto>
}
