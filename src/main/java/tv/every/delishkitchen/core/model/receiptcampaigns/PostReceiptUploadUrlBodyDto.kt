/*
 * Carries only a filename string as its single immutable field.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class PostReceiptUploadUrlBodyDto(
    val filename: String
)
