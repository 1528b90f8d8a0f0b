/*
 * Retrofit endpoint fetching weather forecasts for the given term_type string.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.weather.GetWeatherDto

interface WeatherApi {

  @GET("/2.0/weather_forecasts")
  fun get(@Query("term_type") termType: String): Single<Response<GetWeatherDto>>

  companion object
}
