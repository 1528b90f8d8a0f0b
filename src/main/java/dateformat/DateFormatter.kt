package dateformat

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Dates as the app's lists show them (2026/12/17). */
object DateFormatter {
    private val format = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    fun formatDate(date: LocalDateTime): String = date.format(format)
}
