/*
 * Pairs a plan-change feed with its accompanying Meta value.
 */
package tv.every.delishkitchen.core.model.premium

import tv.every.delishkitchen.core.model.Meta

data class GetChangePlanDto(
    val data: ChangePlanFeedDto.ChangePlanFeed,
    val meta: Meta
)
