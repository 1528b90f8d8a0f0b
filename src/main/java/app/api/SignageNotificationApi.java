package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import io.reactivex.Observable;
import retrofit2.Response;
import tv.every.delishkitchen.core.model.signageNotification.GetSignageNotificationsDto;

/**
 * This call returns an Observable instead of taking a Continuation, so it does not suspend like the other
 * interfaces.
 */
public interface SignageNotificationApi {
    /**
     * サイネージお知らせ情報の取得
     *
     * [GET] /2.0/signage_notifications
     */
    @GET("/2.0/signage_notifications")
    Observable<Response<GetSignageNotificationsDto>> getSignageNotifications(@Query("uuid") String uuid, @Query("major") int major, @Query("minor") int minor);
}
