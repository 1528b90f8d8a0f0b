package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.Meta

/**
 * Histories sit one level down, under data.obviVioMenuHistories, beside the shared Meta.
 */
data class ObviVioMenuHistoryResponse(
    val data: ObviVioMenuHistories,
    val meta: Meta
) {
    data class ObviVioMenuHistories(
        val obviVioMenuHistories: List<ObviVioMenuHistoryDto>
    )
}
