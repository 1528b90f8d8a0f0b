/*
 * Holds a list of receipt campaigns. The nested Raw form converts each element with its own
 * converter, keeping the list's order and size.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class ReceiptCampaignsResponse(
    val receiptCampaigns: List<ReceiptCampaigns>,
) {
    data class Raw(
        val receiptCampaigns: List<ReceiptCampaigns.Raw>,
    ) {
        fun convertToReceiptCampaignsResponse() =
            ReceiptCampaignsResponse(receiptCampaigns.map { it.convertToReceiptCampaigns() })
    }
}
