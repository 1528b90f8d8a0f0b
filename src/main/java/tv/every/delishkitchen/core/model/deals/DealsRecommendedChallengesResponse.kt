/*
 * Wraps a list of recommended challenges and builds it from a raw list by converting each element.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsRecommendedChallengesResponse(
    val recommendedChallenges: List<DealsRecommendedChallenges>,
) {
    data class Raw(
        val recommendedChallenges: List<DealsRecommendedChallenges.Raw>,
    ) {
        /**
         * map keeps order and size, so an empty raw list gives an empty response.
         */
        fun convertToDealsRecommendedChallengesResponse() =
            DealsRecommendedChallengesResponse(
                recommendedChallenges.map { it.convertToReceiptCampaigns() },
            )
    }
}
