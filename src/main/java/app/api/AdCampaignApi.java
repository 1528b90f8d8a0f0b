/*
 * Declares one Retrofit suspend call that fetches ad campaign assignments and yields the decoded
 * body directly.
 */
package app.api;

import tv.every.delishkitchen.core.model.adcampaign.AdCampaignAssignmentsResponse;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface AdCampaignApi {
    @GET("/2.0/ad_campaign_assignments")
    Object getAdCampaignAssignments(Continuation<? super AdCampaignAssignmentsResponse> continuation);
}
