/*
 * Holds a RecipeDto.PremiumRecipes payload alongside its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetPremiumRecipesDto(
    val data: RecipeDto.PremiumRecipes,
    val meta: Meta
)
