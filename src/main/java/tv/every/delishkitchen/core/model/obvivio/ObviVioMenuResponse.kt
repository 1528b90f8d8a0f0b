package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.Meta

/**
 * Reaching the menu takes two levels: data, then obviVioMenu.
 */
data class ObviVioMenuResponse(
    val data: ObviVioMenu,
    val meta: Meta
) {
    data class ObviVioMenu(
        val obviVioMenu: ObviVioMenuDto
    )
}
