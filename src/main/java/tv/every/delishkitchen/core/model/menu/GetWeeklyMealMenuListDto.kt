/*
 * Pairs an optional weekly meal menus wrapper with optional response metadata.
 */
package tv.every.delishkitchen.core.model.menu

import tv.every.delishkitchen.core.model.Meta

data class GetWeeklyMealMenuListDto (
        val data: WeeklyMealMenuDto.WeeklyMealMenus?,
        val meta: Meta?
)
