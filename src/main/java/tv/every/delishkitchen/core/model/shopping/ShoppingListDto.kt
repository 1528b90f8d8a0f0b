/*
 * Holds the shopping list data: shown recipes, ingredient categories and banners, each list
 * nullable. The nested ShoppingList wraps one of these under a shoppingList property.
 */
package tv.every.delishkitchen.core.model.shopping

import tv.every.delishkitchen.core.model.recipe.BannerDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * 買い物リストDTO
 */
data class ShoppingListDto(
  /** 買い物リストに表示しているレシピのリスト */
  var displayRecipesMin: List<RecipeDto>?,
  /** 買い物リストの食材のリスト */
  var shoppingList: List<ShoppingItemDto>?,
  /** バナーDTOのリスト */
  var banners: List<BannerDto>?
) {

  data class ShoppingList(
    val shoppingList: ShoppingListDto
  )
}
