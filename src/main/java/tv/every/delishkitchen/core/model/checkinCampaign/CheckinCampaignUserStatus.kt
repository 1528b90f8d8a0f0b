/*
 * Parcelable check-in campaign user state, with typed entry and submission statuses and an
 * optional email.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckinCampaignUserStatus(
    val submissionCount: Int,
    val entryStatus: EntryStatus,
    val submissionStatus: SubmissionStatus,
    val email: String?
) : Parcelable
