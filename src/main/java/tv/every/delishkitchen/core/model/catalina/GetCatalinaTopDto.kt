/*
 * Pairs a CatalinaTopDto payload with the Meta that accompanies it.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetCatalinaTopDto(
    val data: CatalinaTopDto,
    val meta: Meta
)
