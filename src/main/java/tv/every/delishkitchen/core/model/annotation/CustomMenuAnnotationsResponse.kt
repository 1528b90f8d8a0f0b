/*
 * Pairs one CustomMenuRecipeAnnotationsDto under data with a Meta as one response.
 */
package tv.every.delishkitchen.core.model.annotation

import tv.every.delishkitchen.core.model.Meta

data class CustomMenuAnnotationsResponse(
    val data: CustomMenuRecipeAnnotationsDto,
    val meta: Meta
)
