/*
 * Describes one signage by id, chain and shop ids, its shop and its recipes; the nested Signage
 * holds a single instance.
 */
package tv.every.delishkitchen.core.model.signage

import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class SignageDto(
    val id: String,
    val chainId: String,
    val shopId: String,
    val shop: FlyerShopDto,
    val recipes: List<RecipeDto>
) {
    data class Signage(
        val signage: SignageDto
    )
}
