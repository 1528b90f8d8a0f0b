/*
 * Declares one RxJava call that lists signage notifications for a uuid, major and minor sent as
 * query parameters; the Observable emits the Response whatever its status.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.signageNotification.GetSignageNotificationsDto

interface SignageNotificationApi {

    @GET("/2.0/signage_notifications")
    fun getList(
        @Query("uuid") uuid: String,
        @Query("major") major: Int,
        @Query("minor") minor: Int
    ): Observable<Response<GetSignageNotificationsDto>>
}
