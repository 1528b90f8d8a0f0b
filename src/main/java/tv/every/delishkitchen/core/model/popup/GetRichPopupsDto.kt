/*
 * Wraps a list of rich popups together with response metadata.
 */
package tv.every.delishkitchen.core.model.popup

import tv.every.delishkitchen.core.model.Meta

data class GetRichPopupsDto(
    val data: RichPopupDto.Popups,
    val meta: Meta
)
