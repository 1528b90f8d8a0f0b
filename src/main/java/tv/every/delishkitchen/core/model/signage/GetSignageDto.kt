/*
 * Pairs a Signage wrapper holding one SignageDto with a Meta value.
 */
package tv.every.delishkitchen.core.model.signage

import tv.every.delishkitchen.core.model.Meta

data class GetSignageDto(
    val data: SignageDto.Signage,
    val meta: Meta
)
