package tv.every.delishkitchen.api

import d.a.t
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.event.GetEventDetailDto
import tv.every.delishkitchen.core.model.event.GetEventsDto

interface EventApi {

  @GET("/2.0/events")
  operator fun get(): t<Response<GetEventsDto>>

  /**
   * With encoded = true, the id goes into the path without percent-encoding, which a Long never
   * needs.
   */
  @GET("/2.0/events/{id}")
  fun getEventDetail(@Path(value = "id", encoded = true) id: Long): t<Response<GetEventDetailDto>>

  companion object
}
