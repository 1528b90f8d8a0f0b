/*
 * Holds a list of recipes together with a Meta value.
 */
package tv.every.delishkitchen.core.model.favorite

import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class GetFavoritesDto(val data: List<RecipeDto>, val meta: Meta)
