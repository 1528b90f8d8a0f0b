package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.Meta

data class ObviVioDailyListResponse(
    val data: ObviVioDailyList,
    val meta: Meta
) {
    /**
     * Like ExternalObviVioMenusResponse, the list sits under data.obviVioDailyList.
     */
    data class ObviVioDailyList(
        val obviVioDailyList: List<ObviVioDailyDto>
    )
}
