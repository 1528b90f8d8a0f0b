package tv.every.delishkitchen.core.model.shopping

import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * 買い物リスト食材DTO
 */
data class ShoppingIngredientDto(
    /** 買い物リストID */
    var shoppingListId: Long,
    /** 食材ID */
    var ingredientId: Long,
    /** 食材タイプ */
    var ingredientType: String,
    /** 食材名 */
    var ingredientName: String,
    /** オンオフ状態 */
    var state: Int,
    /** グラム */
    var gram: Float,
    /** 量単位 */
    var unit: String,
    /** 純粋な量 */
    var amount: String,
    /** 買い物リストに追加したレシピのリスト */
    var recipesMin: List<RecipeDto>?
)
