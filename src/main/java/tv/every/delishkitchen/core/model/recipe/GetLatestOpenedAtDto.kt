/*
 * Wraps a LatestOpenedAtDto payload together with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetLatestOpenedAtDto(
    val data: LatestOpenedAtDto,
    val meta: Meta
)
