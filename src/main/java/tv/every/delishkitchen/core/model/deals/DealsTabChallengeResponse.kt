/*
 * Wraps the list of challenge tabs. The nested Raw form builds it by converting each raw tab in
 * list order.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsTabChallengeResponse(
    val challengeTab: List<DealsChallengeTab>,
) {
    data class Raw(
        val challengeTab: List<DealsChallengeTab.Raw>,
    ) {
        fun convertToDealsTabChallengeResponse(): DealsTabChallengeResponse {
            return DealsTabChallengeResponse(
                challengeTab = challengeTab.map { it.convertToDealsChallengeTab() }
            )
        }
    }
}
