/*
 * Turns the API's check-in campaign payload into the CheckinCampaign entity. Every field is copied
 * as is except deadlineStatus, which arrives as an Int and is mapped through
 * DeadlineStatus.companion.of.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

data class CheckinCampaignDto(
    val id: Int,
    val title: String,
    val shop: String,
    val shopListUrl: String,
    val shopListLinkText: String,
    val note: String,
    val submissionCountLimit: Int,
    val deadlineStatus: Int,
    val keyVisualImageUrl: String,
    val openedAt: String,
    val closedAt: String
) {
    fun toEntity(): CheckinCampaign {
        // Arguments are positional, so they must stay in the order of CheckinCampaign's
        // constructor parameters.
        return CheckinCampaign(
            id,
            title,
            shop,
            shopListUrl,
            shopListLinkText,
            note,
            submissionCountLimit,
            DeadlineStatus.companion.of(deadlineStatus),
            keyVisualImageUrl,
            openedAt,
            closedAt
        )
    }
}
