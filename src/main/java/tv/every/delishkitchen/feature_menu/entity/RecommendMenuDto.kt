/*
 * Same shape as MenuDetail: typed recipes, totals and ingredient summary lines.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RecommendMenuDto(
    val recipes: List<RecipeWithDishTypeDto>,
    val totalCalorie: String,
    val totalCookingTime: String,
    val ingredientsSummary: List<String>
)
