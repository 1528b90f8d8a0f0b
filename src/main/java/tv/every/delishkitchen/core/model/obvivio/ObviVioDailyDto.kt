/*
 * Per-day summary: a date string, a score and the recorded type names.
 */
package tv.every.delishkitchen.core.model.obvivio

data class ObviVioDailyDto(
    val date: String,
    val score: Long,
    val recordedObviVioTypes: List<String>
)
