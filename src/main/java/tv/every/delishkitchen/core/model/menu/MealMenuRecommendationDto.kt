/*
 * Groups several weekly meal menus under one recommendation id.
 */
package tv.every.delishkitchen.core.model.menu

data class MealMenuRecommendationDto(
    var id: Long,
    var weeklyMealMenus: List<WeeklyMealMenuDto>
)
