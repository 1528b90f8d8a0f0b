/*
 * Pairs one RecipeAnnotationsDto under data with a Meta as one response.
 */
package tv.every.delishkitchen.core.model.annotation

import tv.every.delishkitchen.core.model.Meta

data class AnnotationsResponse(
    val data: RecipeAnnotationsDto,
    val meta: Meta
)
