/*
 * Declares one RxJava call that fetches a signage by a String id; encoded = true puts that id into
 * the path unescaped.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.signage.GetSignageDto

interface SignageApi {

    @GET("/2.0/signages/{id}")
    fun getById(@Path("id", encoded = true) id: String): Observable<Response<GetSignageDto>>
}
