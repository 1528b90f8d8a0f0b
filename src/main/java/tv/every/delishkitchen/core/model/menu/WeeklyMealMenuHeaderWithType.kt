/*
 * Pairs a header text with a meal-menu top type string and holds data only.
 */
package tv.every.delishkitchen.core.model.menu

data class WeeklyMealMenuHeaderWithType(
    val headerText: String,
    val mealMenuTopType: String
)
