/*
 * Holds a CheckStatusDto.DataCheckStatusDto payload together with its Meta value.
 */
package tv.every.delishkitchen.core.model.recipe

import tv.every.delishkitchen.core.model.Meta

data class GetStatusDto(
    val data: CheckStatusDto.DataCheckStatusDto,
    val meta: Meta
)
