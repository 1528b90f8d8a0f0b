/*
 * Suspend calls that list notification configs and subscribe or unsubscribe one kind. Each returns
 * Response, so an error status is a value to check.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.favorite.GetNotificationConfigsDto

interface NotificationApi {

    @GET("/2.0/configs/notifications")
    suspend fun getList(): Response<GetNotificationConfigsDto>

    /**
     * kind is an Int placed in the path; for example, 4 gives /2.0/configs/notifications/4.
     * Subscribe uses POST and unsubscribe uses DELETE on this path.
     */
    @POST("/2.0/configs/notifications/{kind}")
    suspend fun subscribe(
        @Path("kind", encoded = true) kind: Int,
    ): Response<Empty>

    @DELETE("/2.0/configs/notifications/{kind}")
    suspend fun unsubscribe(
        @Path("kind", encoded = true) kind: Int,
    ): Response<Empty>
}
