/*
 * Wraps the meal record endpoints as coroutine Retrofit calls, each resuming with its decoded body
 * or an exception on a non-2xx reply. Menus can be searched in an external catalogue, fetched by
 * id or fetched from history. A separate call requests an upload URL for a menu image, and meal
 * records themselves are created, read and updated by id.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.obvivio.CreateObviVioRequest;
import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenusResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioDailyListResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuHistoryResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuImageUploadUrlRequest;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuImageUploadUrlResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioResponse;
import tv.every.delishkitchen.core.model.obvivio.UpdateObviVioRequest;

public interface ObviVioApi {
  /**
   * mealType and query are strings, so null leaves them out, while page and per are primitives and
   * always sent.
   */
  @GET("/2.0/external_meal_record_menus")
  Object getExternalObviVioMenus(@Query(value = "meal_type") String mealType,
      @Query(value = "page") int page, @Query(value = "per") int per, @Query(value = "q") String query,
      Continuation<? super ExternalObviVioMenusResponse> continuation);

  @GET("/2.0/meal_record_menus/{id}")
  Object getObviVioMenu(@Path(encoded = true, value = "id") long id,
      Continuation<? super ObviVioMenuResponse> continuation);

  /**
   * History is filtered by a meal_record_type query, which a null type omits.
   */
  @GET("/2.0/meal_record_menus/history")
  Object getObviVioMenuHistory(@Query(value = "meal_record_type") String mealRecordType,
      Continuation<? super ObviVioMenuHistoryResponse> continuation);

  /**
   * Returns an upload URL description only, and the image itself is not sent through this
   * interface.
   */
  @POST("/2.0/meal_record_menus/image_upload_url")
  Object createObviVioMenuImageUploadUrl(
      @Body ObviVioMenuImageUploadUrlRequest obviVioMenuImageUploadUrlRequest,
      Continuation<? super ObviVioMenuImageUploadUrlResponse> continuation);

  /**
   * from_date and to_date bound the daily list, and their strings are passed through as given.
   */
  @GET("/2.0/meal_records/daily_list")
  Object getObviVioDailyList(@Query(value = "from_date") String fromDate,
      @Query(value = "to_date") String toDate,
      Continuation<? super ObviVioDailyListResponse> continuation);

  /**
   * Creation posts to the collection. Updates PUT to meal_records/{id} with the separate
   * UpdateObviVioRequest, and both reply with ObviVioResponse.
   */
  @POST("/2.0/meal_records")
  Object createObviVio(@Body CreateObviVioRequest createObviVioRequest,
      Continuation<? super ObviVioResponse> continuation);

  /**
   * encoded=true inserts the id without percent-encoding, which a long never needs.
   */
  @GET("/2.0/meal_records/{id}")
  Object getObviVio(@Path(encoded = true, value = "id") long id,
      Continuation<? super ObviVioResponse> continuation);

  @PUT("/2.0/meal_records/{id}")
  Object updateObviVio(@Path(encoded = true, value = "id") long id,
      @Body UpdateObviVioRequest updateObviVioRequest,
      Continuation<? super ObviVioResponse> continuation);
}
