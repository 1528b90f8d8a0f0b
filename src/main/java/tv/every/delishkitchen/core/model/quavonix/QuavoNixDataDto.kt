/*
 * Wraps a single QuavoNixDto, which QuavoNixResponse holds as its data.
 */
package tv.every.delishkitchen.core.model.quavonix

data class QuavoNixDataDto(
    val quavoNix: QuavoNixDto,
)
