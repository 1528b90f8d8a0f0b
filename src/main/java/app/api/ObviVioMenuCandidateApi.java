/*
 * Manages the user's own meal record menu candidates with coroutine Retrofit calls under
 * meal_record_menu_candidates. A collection path handles listing and creating, an id path handles
 * reading, updating and deleting, and a separate endpoint serves constants. Each call resumes with
 * its decoded body, or with an exception on a non-2xx reply.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenuConstantsResponse;
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenuRequest;
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenuResponse;
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenusListResponse;

public interface ObviVioMenuCandidateApi {
  /**
   * Create and update share UserObviVioMenuRequest. Create POSTs to the collection, and update
   * PUTs to the entry's id.
   */
  @POST("/2.0/meal_record_menu_candidates/user_meal_record_menus")
  Object createUserObviVioMenu(@Body UserObviVioMenuRequest userObviVioMenuRequest,
      Continuation<? super UserObviVioMenuResponse> continuation);

  /**
   * Deletion replies with the list response type rather than an empty body.
   */
  @DELETE("/2.0/meal_record_menu_candidates/user_meal_record_menus/{id}")
  Object deleteUserObviVioMenu(@Path(encoded = true, value = "id") long id,
      Continuation<? super UserObviVioMenusListResponse> continuation);

  /**
   * Constants are fetched without parameters and separately from any one menu.
   */
  @GET("/2.0/meal_record_menu_candidates/user_meal_record_menu_constants")
  Object getUserObviVioMenuConstants(
      Continuation<? super UserObviVioMenuConstantsResponse> continuation);

  /**
   * The id is inserted unencoded, and a long needs no escaping.
   */
  @GET("/2.0/meal_record_menu_candidates/user_meal_record_menus/{id}")
  Object getUserObviVioMenu(@Path(encoded = true, value = "id") long id,
      Continuation<? super UserObviVioMenuResponse> continuation);

  /**
   * Sends no paging parameters, unlike the paged lists in the other interfaces.
   */
  @GET("/2.0/meal_record_menu_candidates/user_meal_record_menus")
  Object getUserObviVioMenus(
      Continuation<? super UserObviVioMenusListResponse> continuation);

  @PUT("/2.0/meal_record_menu_candidates/user_meal_record_menus/{id}")
  Object updateUserObviVioMenu(@Path(encoded = true, value = "id") long id,
      @Body UserObviVioMenuRequest userObviVioMenuRequest,
      Continuation<? super UserObviVioMenuResponse> continuation);
}
