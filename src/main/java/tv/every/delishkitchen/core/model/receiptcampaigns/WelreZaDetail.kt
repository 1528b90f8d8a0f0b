/*
 * Holds one campaign detail record in typed form, built from a nested Raw form that keeps the same
 * values as Int status codes and String timestamps. Data flows one way: a Raw instance is filled
 * first, then convertToReceiptCampaigns turns it into the typed record. The statuses become their
 * own types and the timestamps become LocalDateTime. Every other value passes through unchanged.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import java.time.LocalDateTime
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import datetime.DateTimeParser

/**
 * Typed view of a detail record. Its three status fields hold looked-up status types, and openedAt
 * and entryClosedAt hold parsed LocalDateTime values. entryClosedAt is null exactly when the raw
 * string was null.
 */
data class WelreZaDetail(
    val id: Long,
    val surveyId: Long?,
    val title: String,
    val body: String?,
    val note: String,
    val keyVisualImageUrl: String,
    val presentImageUrl: String?,
    val autoFollowEnabled: Boolean,
    val category: Int,
    val rewardPoint: Int?,
    val remainingEntriesCount: Int,
    val remainingEntriesStatus: ReceiptRemainingEntriesStatus,
    val remainingSubmissionsCount: Int,
    val remainingSubmissionsStatus: ReceiptRemainingSubmissionsStatus,
    val deadlineStatus: ReceiptDeadlineStatus,
    val openedAt: LocalDateTime,
    val entryClosedAt: LocalDateTime?,
    val advertiser: AdvertiserDto,
    val userSubmissionLimit: Int?,
    val entryInstructions: String?,
    val targetShops: String?,
    val isNew: Boolean,
    val remainingDaysCount: Int?,
    val isPr: Boolean,
    val hasLotteryGift: Boolean,
    val presentDescription: String?
) {
    /**
     * Mirrors WelreZaDetail field for field, but keeps statuses as Int and timestamps as
     * String. A new field must be added to both classes and to the conversion.
     */
    data class Raw(
        val id: Long,
        val surveyId: Long?,
        val title: String,
        val body: String?,
        val note: String,
        val keyVisualImageUrl: String,
        val presentImageUrl: String?,
        val autoFollowEnabled: Boolean,
        val category: Int,
        val rewardPoint: Int?,
        val remainingEntriesCount: Int,
        val remainingEntriesStatus: Int,
        val remainingSubmissionsCount: Int,
        val remainingSubmissionsStatus: Int,
        val deadlineStatus: Int,
        val openedAt: String,
        val entryClosedAt: String?,
        val advertiser: AdvertiserDto,
        val userSubmissionLimit: Int?,
        val entryInstructions: String?,
        val targetShops: String?,
        val isNew: Boolean,
        val remainingDaysCount: Int?,
        val isPr: Boolean,
        val hasLotteryGift: Boolean,
        val presentDescription: String?
    ) {
        /**
         * Builds the typed record by passing each Raw value into the constructor. The three Int
         * status codes go through their companion's of, and openedAt is always parsed.
         * entryClosedAt is parsed only when present, so a null stays null rather than reaching
         * DateTimeParser.
         */
        fun convertToReceiptCampaigns(): WelreZaDetail {
            // Arguments are positional, so their order must match the constructor. Swapping
            // same-typed neighbours such as remainingEntriesCount and remainingSubmissionsCount,
            // both Int, would still compile and silently mix up the values.
            return WelreZaDetail(
                id,
                surveyId,
                title,
                body,
                note,
                keyVisualImageUrl,
                presentImageUrl,
                autoFollowEnabled,
                category,
                rewardPoint,
                remainingEntriesCount,
                ReceiptRemainingEntriesStatus.companion.of(remainingEntriesStatus),
                remainingSubmissionsCount,
                ReceiptRemainingSubmissionsStatus.companion.of(remainingSubmissionsStatus),
                ReceiptDeadlineStatus.companion.of(deadlineStatus),
                DateTimeParser.parse(openedAt),
                entryClosedAt?.let { DateTimeParser.parse(it) },
                advertiser,
                userSubmissionLimit,
                entryInstructions,
                targetShops,
                isNew,
                remainingDaysCount,
                isPr,
                hasLotteryGift,
                presentDescription
            )
        }
    }
}
