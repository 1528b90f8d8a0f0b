/*
 * A text fragment with a flag marking it as bold.
 */
package tv.every.delishkitchen.core.model.healthcare

data class TextDto(
    val text: String,
    val bold: Boolean
)
