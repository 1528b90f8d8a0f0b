/*
 * Response wrapper that holds the calendar tab data under data.
 */
package tv.every.delishkitchen.feature_menu.entity

data class CalenderTabResponse(
    val data: TabsDataDto
)
