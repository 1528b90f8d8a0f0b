/*
 * Wraps the cooking-report summary in a cookingReports field of the response data.
 */
package tv.every.delishkitchen.core.model.quavonix

data class CookingReportsDataDto(
    val cookingReports: CookingReportsDto
)
