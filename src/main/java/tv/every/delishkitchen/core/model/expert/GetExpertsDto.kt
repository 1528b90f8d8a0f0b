/*
 * Pairs a list of experts, wrapped in ExpertDto.Experts, with Meta.
 */
package tv.every.delishkitchen.core.model.expert

import tv.every.delishkitchen.core.model.Meta

data class GetExpertsDto(
    val data: ExpertDto.Experts,
    val meta: Meta
)
