/*
 * Response wrapper that holds one tabs data object under its data field.
 */
package tv.every.delishkitchen.core.model.menu

data class CalenderTabResponse(
    val data: TabsDataDto
)
