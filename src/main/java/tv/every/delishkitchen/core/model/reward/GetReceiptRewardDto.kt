/*
 * Pairs a receipt-reward payload with the response metadata.
 */
package tv.every.delishkitchen.core.model.reward

import tv.every.delishkitchen.core.model.Meta

data class GetReceiptRewardDto(
    val data: ReceiptRewardDto.ReceiptReward,
    val meta: Meta
)
