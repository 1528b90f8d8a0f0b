/*
 * Menu detail values: the recipe list, the calorie and cooking-time strings, and the ingredient
 * summary lines.
 */
package tv.every.delishkitchen.core.model.menu

data class MenuDetail(
    val recipes: List<RecipeWithDishTypeDto>,
    val totalCalorie: String,
    val totalCookingTime: String,
    val ingredientsSummary: List<String>
)
