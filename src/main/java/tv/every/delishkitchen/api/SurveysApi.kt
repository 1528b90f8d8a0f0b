/*
 * Declares suspend calls that fetch surveys for a route and post survey data. post returns Unit,
 * so an error status only shows as a thrown exception.
 */
package tv.every.delishkitchen.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.survey.GetSurveysDto
import tv.every.delishkitchen.core.model.survey.PostSurveysData

interface SurveysApi {

    /**
     * Callers that omit id send id=4.
     */
    @GET("/2.0/surveys")
    suspend fun get(
        @Query("route") route: String,
        @Query("id") id: Int = 4,
    ): GetSurveysDto

    @POST("/2.0/surveys")
    suspend fun post(
        @Body surveysRequest: PostSurveysData
    )
}
