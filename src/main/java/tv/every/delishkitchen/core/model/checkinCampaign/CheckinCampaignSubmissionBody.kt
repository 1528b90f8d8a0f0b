/*
 * Holds a submission request body made of a uuid string and two integers, major and minor.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

data class CheckinCampaignSubmissionBody(
    val uuid: String,
    val major: Int,
    val minor: Int
)
