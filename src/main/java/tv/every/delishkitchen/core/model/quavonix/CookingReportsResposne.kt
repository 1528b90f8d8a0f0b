/*
 * Pairs the cooking-report data wrapper with the response's Meta.
 */
package tv.every.delishkitchen.core.model.quavonix

import tv.every.delishkitchen.core.model.Meta

data class CookingReportsResposne(
    val data: CookingReportsDataDto,
    val meta: Meta
)
