package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.home.GetHomeDto;
import tv.every.delishkitchen.core.model.home.GetHomeNotificationDto;

public interface HomeApi {

  public static abstract class HomeApiDefaults {
    // Fills in the default arguments of getHome for the bits set in the mask
    public static io.reactivex.Single getHome$default(HomeApi homeApi, String str, boolean z, int i,
        Object obj) {
      // A non-null last argument marks a super call, which this helper rejects.
      if (obj != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getList");
      }
      // Bit 1 nulls date so it is left out; bit 2 forces the ranking flag to true. Mask 3 gives
      // getHome(null, true).
      if ((i & 1) != 0) {
        str = null;
      }
      if ((i & 2) != 0) {
        z = true;
      }
      return homeApi.getHome(str, z);
    }
  }

  /**
   * Unlike the other methods here, getHome takes no Continuation.
   */
  @GET("/2.0/home")
  io.reactivex.Single<Response<GetHomeDto>> getHome(@Query(value = "date") String str,
      @Query(value = "include_maintenance_daily_ranking") boolean z);

  @GET("/2.0/home_notifications")
  Object getHomeNotifications(
      Continuation<? super GetHomeNotificationDto> continuation);
}
