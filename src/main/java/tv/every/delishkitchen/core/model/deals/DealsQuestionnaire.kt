/*
 * Models a deals questionnaire in two forms: Raw holds the end time as a string, and
 * DealsQuestionnaire holds it as a LocalDateTime. Raw.convertToDealsQuestionnaire builds the outer
 * type by copying every field unchanged except endsAt, which it parses.
 */
package tv.every.delishkitchen.core.model.deals

import java.time.LocalDateTime
import datetime.DateTimeParser

data class DealsQuestionnaire(
    val id: Long,
    val type: String,
    val title: String,
    val squareImageUrl: String,
    val remainingDaysCount: Int,
    val rewardPoint: Int,
    val endsAt: LocalDateTime,
    val isNew: Boolean,
    val isSubmitted: Boolean,
    val isPr: Boolean,
    val hasLotteryGift: Boolean,
) {

    /**
     * Has the same fields, names and order as the outer class, except that endsAt is an unparsed
     * String.
     */
    data class Raw(
        val id: Long,
        val type: String,
        val title: String,
        val squareImageUrl: String,
        val remainingDaysCount: Int,
        val rewardPoint: Int,
        val endsAt: String,
        val isNew: Boolean,
        val isSubmitted: Boolean,
        val isPr: Boolean,
        val hasLotteryGift: Boolean,
    ) {

        /**
         * Whatever DateTimeParser.parse does with an unparseable endsAt applies to the whole
         * conversion.
         */
        fun convertToDealsQuestionnaire(): DealsQuestionnaire {
            return DealsQuestionnaire(
                id = id,
                type = type,
                title = title,
                squareImageUrl = squareImageUrl,
                remainingDaysCount = remainingDaysCount,
                rewardPoint = rewardPoint,
                endsAt = DateTimeParser.parse(endsAt),
                isNew = isNew,
                isSubmitted = isSubmitted,
                isPr = isPr,
                hasLotteryGift = hasLotteryGift,
            )
        }
    }
}
