/*
 * Fetches premium portal data with coroutine Retrofit calls. The free endpoint is reached in three
 * ways: by getFree with fixed query parameters, by getFree$default, which nulls campaign arguments
 * per mask bit, or by getFreeWithParams with a caller-built map.
 */
package app.api;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import tv.every.delishkitchen.core.model.premium.GetChangePlanDto;
import tv.every.delishkitchen.core.model.premium.GetPortalDto;
import tv.every.delishkitchen.core.model.premium.GetPortalFreeDto;

public interface PremiumPortalApi {

  public static abstract class PremiumPortalApiDefaults {
    // Fills in the default arguments of getFree for the bits set in the mask
    public static Object getFree$default(PremiumPortalApi premiumPortalApi, Long recipeId,
        String buttonPosition, String feature, String campaign, String campaignParam,
        Continuation continuation, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getFree");
      }
      // Only bits 8 and 16 are handled, for campaign and campaignParam, while recipeId,
      // buttonPosition and feature pass through unchanged. Example: mask 24 nulls both, so neither
      // campaign nor campaign_param appears in the query.
      if ((mask & 8) != 0) {
        campaign = null;
      }
      if ((mask & 16) != 0) {
        campaignParam = null;
      }
      return premiumPortalApi.getFree(recipeId, buttonPosition, feature, campaign, campaignParam, continuation);
    }
  }

  @GET("/2.0/premium_portal/change_plan")
  Object getChangePlan(@Query(value = "feature") String feature,
      @Query(value = "campaign") String campaign,
      Continuation<? super GetChangePlanDto> continuation);

  @GET("/2.0/premium_portal/free")
  Object getFree(
      @Query(value = "recipe_id") Long recipeId,
      @Query(value = "button_position") String buttonPosition,
      @Query(value = "feature") String feature,
      @Query(value = "campaign") String campaign,
      @Query(value = "campaign_param") String campaignParam,
      Continuation<? super GetPortalFreeDto> continuation);

  /**
   * Every map entry becomes a query parameter next to feature, and Retrofit rejects a null key or
   * value in the map with an IllegalArgumentException.
   */
  @GET("/2.0/premium_portal/free")
  Object getFreeWithParams(@Query(value = "feature") String feature,
      @QueryMap Map<String, String> params,
      Continuation<? super GetPortalFreeDto> continuation);

  /**
   * page is a primitive int and is always sent.
   */
  @GET("/2.0/premium_portal")
  Object getPortal(@Query(value = "page") int page,
      Continuation<? super Response<GetPortalDto>> continuation);
}
