/*
 * Holds only the recommended recipes, each tagged with its dish type.
 */
package tv.every.delishkitchen.feature_menu.entity

data class RecommendMenuListDto(
    val recipes: List<RecipeWithDishTypeDto>
)
