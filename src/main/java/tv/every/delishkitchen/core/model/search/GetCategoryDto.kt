/*
 * Wraps one category, with its premium property, together with a Meta value.
 */
package tv.every.delishkitchen.core.model.search

import tv.every.delishkitchen.core.model.Meta

data class GetCategoryDto(
    val data: CategoryDto.Category,
    val meta: Meta
)
