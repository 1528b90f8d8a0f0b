package tv.every.delishkitchen.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.BaseResponse
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.checkinCampaign.CheckinCampaignResponse
import tv.every.delishkitchen.core.model.checkinCampaign.CheckinCampaignSettingBody

interface CheckinCampaignApi {

    /**
     * The campaign with the user's status in it. An error status throws.
     */
    @GET("/2.0/checkin_campaigns/{id}")
    suspend fun getCheckinCampaign(@Path("id") id: Int): BaseResponse<CheckinCampaignResponse>

    /**
     * Sets the mail address of the user's entry to the campaign. An error status throws.
     */
    @PUT("/2.0/checkin_campaigns/{id}/setting")
    suspend fun putSetting(
        @Path("id") id: Int,
        @Body body: CheckinCampaignSettingBody,
    ): Empty
}
