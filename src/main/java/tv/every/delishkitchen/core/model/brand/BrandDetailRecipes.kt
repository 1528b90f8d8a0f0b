/*
 * Pairs an advertiser with its recipe DTOs; unlike BrandDetailDto, it has no toEntity conversion.
 */
package tv.every.delishkitchen.core.model.brand

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class BrandDetailRecipes(
    val advertiser: AdvertiserDto,
    val recipes: List<RecipeDto>
)
