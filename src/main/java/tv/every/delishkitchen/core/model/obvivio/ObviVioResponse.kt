package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.Meta

/**
 * Reaching the record takes two levels: data, then obviVio.
 */
data class ObviVioResponse(
    val data: ObviVio,
    val meta: Meta
) {
    data class ObviVio(
        val obviVio: ObviVioDto
    )
}
