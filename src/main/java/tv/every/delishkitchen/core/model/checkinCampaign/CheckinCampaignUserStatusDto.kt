/*
 * Holds check-in user status with raw integer statuses; toEntity turns each into its typed status
 * through the companion's of and builds the Parcelable model.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

data class CheckinCampaignUserStatusDto(
    val submissionCount: Int,
    val entryStatus: Int,
    val submissionStatus: Int,
    val email: String?
) {
    fun toEntity(): CheckinCampaignUserStatus {
        return CheckinCampaignUserStatus(
            submissionCount,
            EntryStatus.companion.of(entryStatus),
            SubmissionStatus.companion.of(submissionStatus),
            email
        )
    }
}
