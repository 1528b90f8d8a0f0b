/*
 * Looks up gifts by a code query parameter, and a null code leaves the parameter out of the
 * request.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.gift.GetGiftsDto;

public interface GiftApi {
  @GET("/2.0/gifts")
  Object getGifts(@Query(value = "code") String code, Continuation<? super GetGiftsDto> continuation);
}
