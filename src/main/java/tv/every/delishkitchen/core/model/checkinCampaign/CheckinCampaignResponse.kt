/*
 * Pairs a campaign payload with its user status payload in one response.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

data class CheckinCampaignResponse(
    val checkinCampaign: CheckinCampaignDto,
    val checkinCampaignUserStatus: CheckinCampaignUserStatusDto
)
