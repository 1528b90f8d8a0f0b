/*
 * Models one questionnaire deal in two forms: a Raw shape that keeps the start and end times as
 * strings, and a typed shape that holds them as LocalDateTime. Raw is turned into the typed form
 * by convertToDealsQuestionnaireDetail, so a Raw must be converted before its dates can be used.
 */
package tv.every.delishkitchen.core.model.deals

import java.time.LocalDateTime
import datetime.DateTimeParser

/**
 * Dates here are already parsed; applicationMethod, usageTerms and lotteryGift may be null.
 */
data class DealsQuestionnaireDetail(
    val id: Long,
    val companyName: String,
    val title: String,
    val squareImageUrl: String,
    val remainingDaysCount: Int,
    val maxSubmissionsNumber: Int,
    val rewardPoint: Int,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val isNew: Boolean,
    val isPr: Boolean,
    val applicationMethod: String?,
    val usageTerms: String?,
    val linkUrl: String,
    val hasLotteryGift: Boolean,
    val lotteryGift: String?,
) {
    /**
     * Has the same fields as the outer class, except that startsAt and endsAt are unparsed
     * strings.
     */
    data class Raw(
        val id: Long,
        val companyName: String,
        val title: String,
        val squareImageUrl: String,
        val remainingDaysCount: Int,
        val maxSubmissionsNumber: Int,
        val rewardPoint: Int,
        val startsAt: String,
        val endsAt: String,
        val isNew: Boolean,
        val isPr: Boolean,
        val applicationMethod: String?,
        val usageTerms: String?,
        val linkUrl: String,
        val hasLotteryGift: Boolean,
        val lotteryGift: String?,
    ) {
        /**
         * Only startsAt and endsAt pass through DateTimeParser.parse; every other field is copied
         * by name unchanged, so a new field must be added to both classes and this mapping.
         */
        fun convertToDealsQuestionnaireDetail() = DealsQuestionnaireDetail(
            id = id,
            companyName = companyName,
            title = title,
            squareImageUrl = squareImageUrl,
            remainingDaysCount = remainingDaysCount,
            maxSubmissionsNumber = maxSubmissionsNumber,
            rewardPoint = rewardPoint,
            startsAt = DateTimeParser.parse(startsAt),
            endsAt = DateTimeParser.parse(endsAt),
            isNew = isNew,
            isPr = isPr,
            applicationMethod = applicationMethod,
            usageTerms = usageTerms,
            linkUrl = linkUrl,
            hasLotteryGift = hasLotteryGift,
            lotteryGift = lotteryGift,
        )
    }
}
