/*
 * Pairs one weekly menu with a meal-menu top type string and carries no behaviour.
 */
package tv.every.delishkitchen.core.model.menu

data class WeeklyMealMenuWithMealMenuTopType(
    val weeklyMealMenu: WeeklyMealMenuDto,
    val mealMenuTopType: String
)
