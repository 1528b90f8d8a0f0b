/*
 * Holds a receipt campaign in two forms. Raw keeps the submissions status as an Int and the close
 * time as a String. convertToReceiptCampaigns maps Raw into the typed model and copies every other
 * field unchanged.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import java.time.LocalDateTime
import datetime.DateTimeParser

/**
 * Only remainingDaysCount and closedAt may be null; every other field must be set.
 */
data class ReceiptCampaigns(
    val id: Long,
    val title: String,
    val keyVisualImageUrl: String,
    val isNew: Boolean,
    val remainingDaysCount: Int?,
    val isSubmitted: Boolean,
    val remainingSubmissionsStatus: ReceiptRemainingSubmissionsStatus,
    val closedAt: LocalDateTime?,
    val rewardPoint: Int,
    val isPr: Boolean,
    val hasLotteryGift: Boolean
) {

    data class Raw(
        val id: Long,
        val title: String,
        val keyVisualImageUrl: String,
        val isNew: Boolean,
        val remainingDaysCount: Int?,
        val isSubmitted: Boolean,
        val remainingSubmissionsStatus: Int,
        val closedAt: String?,
        val rewardPoint: Int,
        val isPr: Boolean,
        val hasLotteryGift: Boolean
    ) {

        /**
         * The Int status becomes a ReceiptRemainingSubmissionsStatus through its companion's of.
         * closedAt goes through DateTimeParser only when it is present, so a null string gives a
         * null LocalDateTime and the parser is never called.
         */
        fun convertToReceiptCampaigns(): ReceiptCampaigns {
            return ReceiptCampaigns(
                id = id,
                title = title,
                keyVisualImageUrl = keyVisualImageUrl,
                isNew = isNew,
                remainingDaysCount = remainingDaysCount,
                isSubmitted = isSubmitted,
                remainingSubmissionsStatus = ReceiptRemainingSubmissionsStatus.companion.of(
                    remainingSubmissionsStatus
                ),
                closedAt = closedAt?.let { DateTimeParser.parse(it) },
                rewardPoint = rewardPoint,
                isPr = isPr,
                hasLotteryGift = hasLotteryGift
            )
        }
    }
}
