/*
 * Response shape holding the WeeklyMealMenus list wrapper together with its Meta.
 */
package tv.every.delishkitchen.core.model.menu

import tv.every.delishkitchen.core.model.Meta

data class WeeklyMealMenusResponse(
    val data: WeeklyMealMenuDto.WeeklyMealMenus,
    val meta: Meta
)
