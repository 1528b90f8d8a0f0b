/*
 * Groups three optional advice messages, and each may be null on its own.
 */
package tv.every.delishkitchen.core.model.healthcare

data class MessageDto(
    val usage: AdviceMessageDto?,
    val calorie: AdviceMessageDto?,
    val nutrient: AdviceMessageDto?
)
