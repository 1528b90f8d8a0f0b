package app.api;

import tv.every.delishkitchen.core.model.adcampaign.AdCampaignAssignmentsResponse;

import ti.f_2;

import fg.d_2;

public interface AdCampaignApi {
    /**
     * Sends no path or query values; only the fixed path is used.
     */
    @f_2("/2.0/ad_campaign_assignments")
    Object getAdCampaignAssignments(d_2<? super AdCampaignAssignmentsResponse> continuation);
}
