/*
 * Wraps the live-stream endpoints as Retrofit coroutine calls. Unlike the other interfaces, its
 * paths have no leading slash, so they resolve against the base URL's path rather than the host
 * root. Most replies come wrapped in BaseResponse, while report and like return Response<Empty>,
 * so the caller checks the status itself.
 */
package app.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.BaseResponse;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.live.ChatTokenResponse;
import tv.every.delishkitchen.core.model.live.LikeBody;
import tv.every.delishkitchen.core.model.live.LiveAnnouncementResponse;
import tv.every.delishkitchen.core.model.live.LiveDetailResponse;
import tv.every.delishkitchen.core.model.live.LivesResponse;
import tv.every.delishkitchen.core.model.live.ReportBody;

public interface LiveApi {
  /**
   * page, per and status are boxed, so passing null omits them. Each element of statuses repeats
   * the statuses[] parameter, so two values give two statuses[] entries.
   */
  @GET("2.0/lives")
  Object getLives(@Query(value = "page") Integer page, @Query(value = "per") Integer per,
      @Query(value = "status") String status, @Query(value = "statuses[]") List<String> statuses,
      Continuation<? super Response<BaseResponse<LivesResponse>>> continuation);

  @POST("2.0/lives/{id}/chat/token")
  Object createChatToken(@Path(encoded = true, value = "id") long id,
      Continuation<? super BaseResponse<ChatTokenResponse>> continuation);

  @GET("2.0/lives/{id}/announcement")
  Object getLiveAnnouncement(@Path(encoded = true, value = "id") long id,
      Continuation<? super BaseResponse<LiveAnnouncementResponse>> continuation);

  @GET("2.0/lives/{id}")
  Object getLive(@Path(encoded = true, value = "id") long id,
      Continuation<? super BaseResponse<LiveDetailResponse>> continuation);

  /**
   * encoded=true skips percent-encoding of the id, which a long value never needs.
   */
  @POST("2.0/lives/{id}/report_comment")
  Object reportLiveComment(@Path(encoded = true, value = "id") long id,
      @Body ReportBody reportBody,
      Continuation<? super Response<Empty>> continuation);

  @POST("2.0/lives/{id}/like")
  Object likeLive(@Path(encoded = true, value = "id") long id,
      @Body LikeBody likeBody,
      Continuation<? super Response<Empty>> continuation);
}
