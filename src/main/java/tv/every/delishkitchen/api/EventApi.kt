/*
 * Retrofit endpoints for events: a list call and a detail call by id, each emitting one full
 * Response through an RxJava Single.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.event.GetEventDetailDto
import tv.every.delishkitchen.core.model.event.GetEventsDto

interface EventApi {

  @GET("/2.0/events")
  fun get(): Single<Response<GetEventsDto>>

  @GET("/2.0/events/{id}")
  fun getEventDetail(@Path(value = "id", encoded = true) id: Long): Single<Response<GetEventDetailDto>>

  companion object
}
