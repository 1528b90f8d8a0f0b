package recipe.detail

import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The taps of the recipe viewer's fixed footer bar (RecipeBottomBarBinder).
 */
interface RecipeBottomBarListener {
    fun onQuavoNixClick(data: RecipeDto)
    fun onShoppingListClick(data: RecipeDto)
    fun onAddFavoriteClick(data: RecipeDto)
    fun onAddMealMenuClick(data: RecipeDto)
    fun onRemoveFavoriteClick(data: RecipeDto)
    fun onQuavoNixDisabledClick()
    fun onCookedClick(data: RecipeDto)
    fun onAddShoppingListClick(data: RecipeDto)
}
