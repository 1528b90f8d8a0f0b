/*
 * Registers the device's push token by POSTing a Device body, and the coroutine resumes with Unit
 * on success.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import tv.every.delishkitchen.core.model.Device;

public interface PushTokenApi {
  @POST("/2.0/pushtoken")
  Object registerPushToken(@Body Device device,
      Continuation<? super Unit> continuation);
}
