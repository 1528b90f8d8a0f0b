/*
 * Fetches popups and marks one as read, both as Observables of Response.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.popup.GetPopupsDto

interface PopupApi {

    @GET("/2.0/popups")
    fun get(): Observable<Response<GetPopupsDto>>

    /**
     * The code argument fills {id} in the path; for example, 12 gives /2.0/popups/12/read.
     */
    @POST("/2.0/popups/{id}/read")
    fun read(@Path("id") code: Long): Observable<Response<Empty>>
}
