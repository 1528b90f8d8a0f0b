/*
 * A meal menu group with an id, an optional title and optional weekly selections, plus a list
 * wrapper.
 */
package tv.every.delishkitchen.core.model.menu

data class MealMenuGroupDto (
        var id: Long,
        var title: String?,
        var weeklyMealMenuSelections: List<WeeklyMealMenuSelectionDto>?
) {
    data class MealMenuGroups(val mealMenuGroups: List<MealMenuGroupDto>?)
}
