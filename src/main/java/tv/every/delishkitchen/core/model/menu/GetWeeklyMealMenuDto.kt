/*
 * Wraps one weekly meal menu with its response metadata.
 */
package tv.every.delishkitchen.core.model.menu

import tv.every.delishkitchen.core.model.Meta

data class GetWeeklyMealMenuDto(
    val data: WeeklyMealMenuDto.WeeklyMealMenu,
    val meta: Meta
)
