/*
 * Pairs a Suggests list of strings with a Meta value.
 */
package tv.every.delishkitchen.core.model.suggest

import tv.every.delishkitchen.core.model.Meta

data class GetSuggestsDto(
    val data: Suggests,
    val meta: Meta
)
