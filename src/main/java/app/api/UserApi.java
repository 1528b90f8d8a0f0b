/*
 * Covers the signed-in user's endpoints under users/me as coroutine Retrofit calls. Calls typed
 * with Response resume with the status and body, so a non-2xx reply is handed back. The rest
 * resume with the body alone and fail with an exception on a non-2xx reply. Locations share one
 * path, where GET reads, POST creates and PUT updates, all with the same UserLocationBody.
 */
package app.api;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailResponse;
import tv.every.delishkitchen.core.model.ixdalin.GetIxdaLinDto;
import tv.every.delishkitchen.core.model.favorite.FavoriteRestrictionsResponse;
import tv.every.delishkitchen.core.model.user.AgreementsResponse;
import tv.every.delishkitchen.core.model.user.PostAgreeToTerm;
import tv.every.delishkitchen.core.model.user.PremiumStateResponse;
import tv.every.delishkitchen.core.model.user.PutAgreeToUseEmail;
import tv.every.delishkitchen.core.model.user.UserLocationBody;
import tv.every.delishkitchen.core.model.user.UserLocationResponse;
import tv.every.delishkitchen.core.model.user.UserProfileResponse;

public interface UserApi {
  /**
   * Email consent is a PUT whose reply is an empty Response to check by status.
   */
  @PUT("/2.0/users/me/agree_to_use_email")
  Object agreeToUseEmail(@Body PutAgreeToUseEmail putAgreeToUseEmail,
      Continuation<? super Response<Empty>> continuation);

  @POST("/2.0/users/me/agreements")
  Object agreeToTerm(@Body PostAgreeToTerm postAgreeToTerm,
      Continuation<? super AgreementsResponse> continuation);

  /**
   * termTypes is a primitive int, so term_types is always sent.
   */
  @GET("/2.0/users/me/agreements")
  Object getAgreements(@Query(value = "term_types") int termTypes,
      Continuation<? super AgreementsResponse> continuation);

  /**
   * Paged with primitive page and per, and both are always sent.
   */
  @GET("/2.0/users/me/cooked_list")
  Object getIxdaLin(@Query(value = "page") int page, @Query(value = "per") int per,
      Continuation<? super Response<GetIxdaLinDto>> continuation);

  @GET("/2.0/users/me/cooked_list/detail")
  Object getIxdaLinDetail(Continuation<? super IxdaLinDetailResponse> continuation);

  @GET("/2.0/users/me/favorite_restrictions")
  Object getFavoriteRestrictions(
      Continuation<? super FavoriteRestrictionsResponse> continuation);

  @GET("/2.0/users/me/locations")
  Object getUserLocation(Continuation<? super UserLocationResponse> continuation);

  @GET("/2.0/users/me/premium_state")
  Object getPremiumState(Continuation<? super PremiumStateResponse> continuation);

  /**
   * A multipart PATCH with one part named name. The caller builds the RequestBody and picks its
   * media type, and no other profile field is sent.
   */
  @Multipart
  @PATCH("/2.0/users/me/profile")
  Object updateProfile(@Part(value = "name") RequestBody profileBody,
      Continuation<? super UserProfileResponse> continuation);

  @POST("/2.0/users/me/locations")
  Object createUserLocation(@Body UserLocationBody userLocationBody,
      Continuation<? super UserLocationResponse> continuation);

  @PUT("/2.0/users/me/locations")
  Object updateUserLocation(@Body UserLocationBody userLocationBody,
      Continuation<? super UserLocationResponse> continuation);
}
