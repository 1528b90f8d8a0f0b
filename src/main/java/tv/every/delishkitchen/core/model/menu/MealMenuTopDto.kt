/*
 * Menu top entry: type and title, plus four nullable content fields, any of which may be absent.
 */
package tv.every.delishkitchen.core.model.menu

data class MealMenuTopDto(
    val type: String,
    val title: String,
    val weeklyMealMenu: WeeklyMealMenuDto?,
    val mealMenuRecommendation: MealMenuRecommendationDto?,
    val mealMenuTags: List<MealMenuTagDto>?,
    val weeklyMealMenus: List<WeeklyMealMenuDto>?
)
