/*
 * Holds one forecast entry as a date string with integer ids, temperatures and precipitation;
 * Weather groups entries per city.
 */
package tv.every.delishkitchen.core.model.weather

data class WeatherDto(
    val date: String,
    val weatherId: Int,
    val weather: String,
    val weatherIconId: Int,
    val maxTemperature: Int,
    val minTemperature: Int,
    val precipitation: Int
) {
    /**
     * cityName is var and the list is mutable, so both can change after construction.
     */
    data class Weather(
        var cityName: String,
        val weatherForecasts: MutableList<WeatherDto>
    )
}
