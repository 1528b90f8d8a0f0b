/*
 * Pairs the QuavoNixDataDto payload with its Meta in one response.
 */
package tv.every.delishkitchen.core.model.quavonix

import tv.every.delishkitchen.core.model.Meta

data class QuavoNixResponse(
    val data: QuavoNixDataDto,
    val meta: Meta,
)
