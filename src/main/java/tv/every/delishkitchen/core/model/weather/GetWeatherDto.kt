/*
 * Pairs a city's weather payload with the response metadata.
 */
package tv.every.delishkitchen.core.model.weather

import tv.every.delishkitchen.core.model.Meta

data class GetWeatherDto(
    val data: WeatherDto.Weather,
    val meta: Meta
)
