/*
 * Holds the email address sent as a campaign setting request body.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

data class CheckinCampaignSettingBody(
    val email: String
)
