/*
 * Advice message with optional pattern and message IDs plus its text parts.
 */
package tv.every.delishkitchen.core.model.healthcare

data class AdviceMessageDto(
    val advicePatternId: Long?,
    val adviceMessageId: Long?,
    val texts: List<TextDto>
)
