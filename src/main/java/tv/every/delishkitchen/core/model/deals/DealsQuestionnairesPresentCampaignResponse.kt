/*
 * Holds a present campaign's detail together with the user's status for that campaign, built from
 * the nested Raw form.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsQuestionnairesPresentCampaignResponse(
    val presentCampaign: DealsQuestionnaireDetail,
    val presentCampaignUserStatus: DealsQuestionnaireUserStatus
) {
    data class Raw(
        val presentCampaign: DealsQuestionnaireDetail.Raw,
        val presentCampaignUserStatus: DealsQuestionnaireUserStatus
    ) {
        /**
         * Only the detail is converted; the user status is passed through as is.
         */
        fun convertToDealsQuestionnairesPresentCampaignResponse(): DealsQuestionnairesPresentCampaignResponse {
            return DealsQuestionnairesPresentCampaignResponse(
                presentCampaign.convertToDealsQuestionnaireDetail(),
                presentCampaignUserStatus
            )
        }
    }
}
