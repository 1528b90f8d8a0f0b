/*
 * Toggles notification kinds. A POST on configs/notifications/{kind} turns one on, a DELETE on the
 * same path turns it off, and a GET lists the current configs.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.favorite.GetNotificationConfigsDto;

public interface NotificationConfigApi {
  @GET("/2.0/configs/notifications")
  Object getNotificationConfigs(
      Continuation<? super Response<GetNotificationConfigsDto>> continuation);

  /**
   * Both toggles return Response<Empty>, so success is read from the status code rather than from
   * a body.
   */
  @POST("/2.0/configs/notifications/{kind}")
  Object enableNotificationConfig(@Path(encoded = true, value = "kind") int kind,
      Continuation<? super Response<Empty>> continuation);

  @DELETE("/2.0/configs/notifications/{kind}")
  Object disableNotificationConfig(@Path(encoded = true, value = "kind") int kind,
      Continuation<? super Response<Empty>> continuation);
}
