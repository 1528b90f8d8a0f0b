/*
 * Wraps one rich popup together with its response metadata.
 */
package tv.every.delishkitchen.core.model.popup

import tv.every.delishkitchen.core.model.Meta

data class GetRichPopupDto(
    val data: RichPopupDto.Popup,
    val meta: Meta
)
