package tv.every.delishkitchen.core.model.shopping

/**
 * 買い物リストカテゴリDTO
 */
data class ShoppingItemDto(
    /** 食材カテゴリID */
    var ingredientCategoryId: Long,
    /** 食材カテゴリ名 */
    var ingredientCategoryName: String,
    /** 食材DTOのリスト */
    var ingredients: List<ShoppingIngredientDto>
)
