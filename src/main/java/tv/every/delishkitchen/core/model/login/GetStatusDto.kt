/*
 * Wraps a StatusDto.Status value under data alongside a Meta block.
 */
package tv.every.delishkitchen.core.model.login

import tv.every.delishkitchen.core.model.Meta

data class GetStatusDto(
    val data: StatusDto.Status,
    val meta: Meta
)
