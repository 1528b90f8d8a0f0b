/*
 * Fetches the present campaign banners with one coroutine GET whose decoded body resumes the
 * caller's Continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import tv.every.delishkitchen.core.model.presentcampaignbanners.PresentCampaignBannersResponse;

public interface CampaignBannerApi {
  @GET("/2.0/present_campaign_banners")
  Object getPresentCampaignBanners(
      Continuation<? super PresentCampaignBannersResponse> continuation);
}
