/*
 * Pairs the related keywords payload with its Meta in one response.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class RecipeSearchRelatedKeywordsResponse(
    val data: RecipeSearchRelatedKeywordsDto,
    val meta: Meta
)
