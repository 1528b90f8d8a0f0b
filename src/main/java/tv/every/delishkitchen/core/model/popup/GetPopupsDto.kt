/*
 * Pairs a list of popups with response metadata in one body.
 */
package tv.every.delishkitchen.core.model.popup

import tv.every.delishkitchen.core.model.Meta

data class GetPopupsDto(
    val data: PopupDto.Popups,
    val meta: Meta
)
