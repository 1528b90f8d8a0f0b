/*
 * Wraps one string payload together with the Meta object that accompanies it.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import tv.every.delishkitchen.core.model.Meta

data class ReceiptUploadUrlDto(
    val data: String,
    val meta: Meta
)
