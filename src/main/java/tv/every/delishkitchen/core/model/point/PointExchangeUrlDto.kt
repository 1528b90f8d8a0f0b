/*
 * Holds a single url string, nested under exchangeDotmoneyStart in PointExchangeUrl.
 */
package tv.every.delishkitchen.core.model.point

data class PointExchangeUrlDto(
    val url: String
) {
    data class PointExchangeUrl(
        val exchangeDotmoneyStart: PointExchangeUrlDto
    )
}
