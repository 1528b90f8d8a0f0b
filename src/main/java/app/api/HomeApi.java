/*
 * Reads the home feed through an RxJava Single and the home notifications through a coroutine
 * call, so the Retrofit instance needs an RxJava call adapter for getHome.
 */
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
    public static io.reactivex.Single getHome$default(HomeApi homeApi, String date,
        boolean includeMaintenanceDailyRanking, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getList");
      }
      // Example: mask 3 calls getHome(null, true), so the date parameter is omitted and
      // include_maintenance_daily_ranking=true is sent. With mask 0 both arguments pass through
      // unchanged.
      if ((mask & 1) != 0) {
        date = null;
      }
      if ((mask & 2) != 0) {
        includeMaintenanceDailyRanking = true;
      }
      return homeApi.getHome(date, includeMaintenanceDailyRanking);
    }
  }

  /**
   * The Response wrapper lets the subscriber read the status and body without the Single failing
   * on a non-2xx reply.
   */
  @GET("/2.0/home")
  io.reactivex.Single<Response<GetHomeDto>> getHome(@Query(value = "date") String date,
      @Query(value = "include_maintenance_daily_ranking") boolean includeMaintenanceDailyRanking);

  @GET("/2.0/home_notifications")
  Object getHomeNotifications(
      Continuation<? super GetHomeNotificationDto> continuation);
}
