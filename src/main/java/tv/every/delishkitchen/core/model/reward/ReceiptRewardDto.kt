/*
 * Carries a receipt-reward entry URL plus a mutable pattern list; ReceiptReward nests it under a
 * receiptReward field.
 */
package tv.every.delishkitchen.core.model.reward

data class ReceiptRewardDto(
    val entryUrl: String,
    val internalPatterns: MutableList<String>
) {
    data class ReceiptReward(
        val receiptReward: ReceiptRewardDto
    )
}
