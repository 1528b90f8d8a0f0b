/*
 * Wraps a list of categories together with a Meta value.
 */
package tv.every.delishkitchen.core.model.search

import tv.every.delishkitchen.core.model.Meta

data class GetCategoriesDto(
    val data: CategoryDto.Categories,
    val meta: Meta
)
