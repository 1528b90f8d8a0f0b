/*
 * Declares RxJava Retrofit calls for rich popups: fetching the list, marking one popup as read
 * with a media type body, and posting read states in bulk to a migrate endpoint. Each Observable
 * emits the Response, so callers check the status.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.popup.GetRichPopupsDto
import tv.every.delishkitchen.core.model.popup.PutRichPopupMediaType
import tv.every.delishkitchen.core.model.popup.PutRichPopupReadStates

interface RichPopupApi {
    @GET("/2.0/rich_popups")
    fun get(): Observable<Response<GetRichPopupsDto>>

    /**
     * This overload adds supported_media_types; the no-argument get sends no such filter.
     */
    @GET("/2.0/rich_popups")
    fun get(@Query("supported_media_types") supportedMediaTypes: String): Observable<Response<GetRichPopupsDto>>

    @POST("/2.0/rich_popups/{id}/read")
    fun read(
        @Path("id") id: Long,
        @Body putRichPopupReadMediaType: PutRichPopupMediaType
    ): Observable<Response<Empty>>

    @POST("/2.0/rich_popups/migrate")
    fun migrate(@Body putRichPopupReadStates: PutRichPopupReadStates): Observable<Response<Empty>>
}
