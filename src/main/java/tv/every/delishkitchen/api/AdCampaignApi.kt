/*
 * Retrofit call for campaign assignments; because it returns the body directly, a non-2xx status
 * is thrown as HttpException.
 */
package tv.every.delishkitchen.api

import retrofit2.http.GET
import tv.every.delishkitchen.core.model.adcampaign.AdCampaignAssignmentsResponse

interface AdCampaignApi {
    @GET("/2.0/ad_campaign_assignments")
    suspend fun getAdCampaignAssignments(): AdCampaignAssignmentsResponse
}
