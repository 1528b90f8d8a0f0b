/*
 * Holds a recommended deals challenge in two forms: a raw form with an integer challenge type and
 * a closing time as text, and a typed form. Raw.convertToReceiptCampaigns builds the typed form by
 * copying most fields and parsing those two.
 */
package tv.every.delishkitchen.core.model.deals

import java.time.LocalDateTime
import datetime.DateTimeParser

/**
 * In the typed form, challengeSubtype, remainingDaysCount, isSubmissionLimitReached and closedAt
 * may be null and stay null through conversion.
 */
data class DealsRecommendedChallenges(
    val id: Long,
    val challengeType: DealsRecommendChallengeType,
    val challengeSubtype: String?,
    val campaignId: Long,
    val title: String,
    val keyVisualImageUrl: String,
    val isNew: Boolean,
    val remainingDaysCount: Int?,
    val isSubmitted: Boolean,
    val isSubmissionLimitReached: Boolean?,
    val closedAt: LocalDateTime?,
    val rewardPoint: Int,
    val isPr: Boolean,
    val hasLotteryGift: Boolean,
) {
    /**
     * Raw has the same fields as the outer class, except that challengeType is an Int and closedAt
     * is a String?.
     */
    data class Raw(
        val id: Long,
        val challengeType: Int,
        val challengeSubtype: String?,
        val campaignId: Long,
        val title: String,
        val keyVisualImageUrl: String,
        val isNew: Boolean,
        val remainingDaysCount: Int?,
        val isSubmitted: Boolean,
        val isSubmissionLimitReached: Boolean?,
        val closedAt: String?,
        val rewardPoint: Int,
        val isPr: Boolean,
        val hasLotteryGift: Boolean,
    ) {
        /**
         * DealsRecommendChallengeType.companion.of resolves challengeType, and
         * DealsRecommendChallengeType.companion.of parses closedAt only when it is non-null.
         */
        fun convertToReceiptCampaigns() = DealsRecommendedChallenges(
            id = id,
            challengeType = DealsRecommendChallengeType.companion.of(challengeType),
            challengeSubtype = challengeSubtype,
            campaignId = campaignId,
            title = title,
            keyVisualImageUrl = keyVisualImageUrl,
            isNew = isNew,
            remainingDaysCount = remainingDaysCount,
            isSubmitted = isSubmitted,
            isSubmissionLimitReached = isSubmissionLimitReached,
            closedAt = closedAt?.let { DateTimeParser.parse(it) },
            rewardPoint = rewardPoint,
            isPr = isPr,
            hasLotteryGift = hasLotteryGift,
        )
    }
}
