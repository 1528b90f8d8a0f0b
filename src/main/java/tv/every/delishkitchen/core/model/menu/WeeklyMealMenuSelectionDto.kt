/*
 * Groups weekly meal menus under an id, title and subtitle, each nullable except id.
 */
package tv.every.delishkitchen.core.model.menu

data class WeeklyMealMenuSelectionDto(
    var id: Long,
    var title: String?,
    var subTitle: String?,
    var weeklyMealMenus: List<WeeklyMealMenuDto>?
)
