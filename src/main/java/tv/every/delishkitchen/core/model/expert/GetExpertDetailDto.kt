/*
 * Pairs one expert, wrapped in ExpertDto.Expert, with its Meta.
 */
package tv.every.delishkitchen.core.model.expert

import tv.every.delishkitchen.core.model.Meta

data class GetExpertDetailDto(
    val data: ExpertDto.Expert,
    val meta: Meta
)
