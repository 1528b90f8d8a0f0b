package app.calendar.dialog

/** One calendar day: which of the three main meals have a record. */
data class DailyObviVioItem(
    val date: String,
    val breakfast: Boolean,
    val lunch: Boolean,
    val dinner: Boolean
)
