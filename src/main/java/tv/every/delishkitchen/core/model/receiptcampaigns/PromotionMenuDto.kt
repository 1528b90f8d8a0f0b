/*
 * Holds one promotion's display data; dates and earnedPoints stay as unparsed strings, and every
 * nullable field, from description through pointsAssignmentScheduledDate, may be absent.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class PromotionMenuDto(
    val keyVisual: String,
    val title: String,
    val entryStatus: Int,
    val earnedPoints: String,
    val makerName: String,
    val entryPeriod: String,
    val expirationDate: String,
    val description: String?,
    val attention: String?,
    val status: Int?,
    val followAdvertiserId: Long?,
    val pointsAssignmentScheduledDate: String?,
    val isUploadedReceipt: Boolean,
    val isUploadedSurvey: Boolean
)
