/*
 * Describes a deals challenge tab in two forms: the nested Raw keeps a string type, a nullable
 * subtitle and raw child lists, and convertToDealsChallengeTab turns it into the typed
 * DealsChallengeTab.
 */
package tv.every.delishkitchen.core.model.deals

import tv.every.delishkitchen.core.model.receiptcampaigns.ReceiptCampaigns

data class DealsChallengeTab(
    val type: DealsChallengeTabContentType,
    val title: String,
    val subTitle: String,
    val recommendedChallenges: List<DealsRecommendedChallenges>?,
    val receiptCampaigns: List<ReceiptCampaigns>?,
    val questionnaires: List<DealsQuestionnaire>?
) {

    data class Raw(
        val type: String,
        val title: String,
        val subTitle: String?,
        val recommendedChallenges: List<DealsRecommendedChallenges.Raw>?,
        val receiptCampaigns: List<ReceiptCampaigns.Raw>?,
        val questionnaires: List<DealsQuestionnaire.Raw>?
    ) {
        /**
         * A null subtitle becomes an empty string, but a null child list stays null rather than
         * empty; non-null lists are converted element by element in order.
         */
        fun convertToDealsChallengeTab() = DealsChallengeTab(
            DealsChallengeTabContentType.companion.of(type),
            title,
            subTitle ?: "",
            recommendedChallenges?.map { it.convertToReceiptCampaigns() },
            receiptCampaigns?.map { it.convertToReceiptCampaigns() },
            questionnaires?.map { it.convertToDealsQuestionnaire() },
        )
    }
}
