/*
 * Holds the flyer tab entries. The nested Raw form builds it by converting each raw flyer tab in
 * list order.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsTabFlayersResponse(
    val flyerTab: List<DealsFlyerTab>,
) {
    data class Raw(
        val flyerTab: List<DealsFlyerTab.Raw>,
    ) {
        fun convertToDealsTabFlyersResponse(): DealsTabFlayersResponse {
            return DealsTabFlayersResponse(
                flyerTab = flyerTab.map { it.convertToFlyerTab() }
            )
        }
    }
}
