/*
 * Models a user's entry status in two stages. Raw carries entryExpiresAt as a String, and
 * convertToWelreZaDetailUserStatus builds the typed form by parsing that time and copying the five
 * other fields as they are.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import java.time.LocalDateTime
import datetime.DateTimeParser

/**
 * entryExpiresAt is a var, so it can be reassigned after construction, unlike the other fields.
 */
data class WelreZaDetailUserStatus(
    var entryExpiresAt: LocalDateTime?,
    val uploadedReceipt: Boolean,
    val submittedSurvey: Boolean,
    val submitted: Boolean,
    val submittedCount: Int,
    val inEntry: Boolean
) {

    data class Raw(
        var entryExpiresAt: String?,
        val uploadedReceipt: Boolean,
        val submittedSurvey: Boolean,
        val submitted: Boolean,
        val submittedCount: Int,
        val inEntry: Boolean
    ) {

        /**
         * A null entryExpiresAt skips DateTimeParser and stays null; only a present string is
         * parsed.
         */
        fun convertToWelreZaDetailUserStatus(): WelreZaDetailUserStatus {
            return WelreZaDetailUserStatus(
                entryExpiresAt = entryExpiresAt?.let { DateTimeParser.parse(it) },
                uploadedReceipt = uploadedReceipt,
                submittedSurvey = submittedSurvey,
                submitted = submitted,
                submittedCount = submittedCount,
                inEntry = inEntry
            )
        }
    }
}
