package tv.every.delishkitchen.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.BaseResponse
import tv.every.delishkitchen.core.model.deals.DealsFlyerChallengeDailyHistoryRequest
import tv.every.delishkitchen.core.model.deals.DealsFlyerChallengeDailyHistoryResponse
import tv.every.delishkitchen.core.model.deals.DealsFlyerChallengeDailyPointResponse
import tv.every.delishkitchen.core.model.deals.DealsQuestionnairesPresentCampaignResponse
import tv.every.delishkitchen.core.model.deals.DealsQuestionnairesResponse
import tv.every.delishkitchen.core.model.deals.DealsTabFlayersResponse

/** The deals screens' paths: the flyer tab with its daily flyer challenge, and the questionnaires (present campaigns). */
interface DealsApi {
    @GET("/2.0/deals/tabs/flyers")
    suspend fun getFlyerTab(): BaseResponse<DealsTabFlayersResponse.Raw>

    /** A flyer seen today counts toward the daily flyer challenge. */
    @POST("/2.0/deals/flyer_challenge/daily_histories")
    suspend fun postFlyerChallengeDailyHistory(@Body request: DealsFlyerChallengeDailyHistoryRequest): BaseResponse<DealsFlyerChallengeDailyHistoryResponse>

    /** Receives the points the flyers seen today have earned. */
    @POST("/2.0/deals/flyer_challenge/daily_points")
    suspend fun postFlyerChallengeDailyPoint(): BaseResponse<DealsFlyerChallengeDailyPointResponse>

    @GET("/2.0/deals/questionnaires")
    suspend fun getQuestionnaires(): BaseResponse<DealsQuestionnairesResponse.Raw>

    @GET("/2.0/deals/questionnaires/{id}")
    suspend fun getPresentCampaign(@Path("id") id: Long): BaseResponse<DealsQuestionnairesPresentCampaignResponse.Raw>
}
