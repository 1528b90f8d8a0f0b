/*
 * Turns a raw history entry, whose date is a String, into one that carries a LocalDateTime parsed
 * by DateTimeParser.
 */
package tv.every.delishkitchen.core.model.recipe.ai

import java.time.LocalDateTime

import datetime.DateTimeParser

data class AiRecipeHistory(
    val contextId: Long,
    val text: String,
    val date: LocalDateTime,
) {
    /**
     * Mirrors the outer fields, except that the date stays a String until conversion.
     */
    data class Raw(
        val contextId: Long,
        val text: String,
        val date: String,
    ) {
        // The raw date string is parsed into a LocalDateTime
        fun convertToAiRecipeHistory() = AiRecipeHistory(contextId, text, DateTimeParser.parse(date))
    }
}
