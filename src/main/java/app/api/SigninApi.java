/*
 * Signs in anonymously by POSTing a Device body and resumes the caller with the GetLoginDto it
 * decodes.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import tv.every.delishkitchen.core.model.Device;
import tv.every.delishkitchen.core.model.login.GetLoginDto;

public interface SigninApi {
  @POST("/2.0/signin/anonymous")
  Object signinAnonymously(@Body Device device,
      Continuation<? super GetLoginDto> continuation);
}
