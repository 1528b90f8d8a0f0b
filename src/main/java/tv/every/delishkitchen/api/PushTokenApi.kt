/*
 * Posts the Device body in a suspend call with no result, which throws on a non-2xx status.
 */
package tv.every.delishkitchen.api

import retrofit2.http.Body
import retrofit2.http.POST

import tv.every.delishkitchen.core.model.Device

interface PushTokenApi {

    @POST("/2.0/pushtoken")
    suspend fun sendPushTokean(
        @Body device: Device,
    )
}
