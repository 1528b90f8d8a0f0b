/*
 * Groups a menu's typed recipes with its totals and ingredient summary.
 */
package tv.every.delishkitchen.feature_menu.entity

data class MenuDetail(
    val recipes: List<RecipeWithDishTypeDto>,
    val totalCalorie: String,
    val totalCookingTime: String,
    val ingredientsSummary: List<String>
)
