package datetime

import java.time.LocalDateTime
import java.time.OffsetDateTime

/** The API's ISO-8601 timestamps ("2026-12-17T10:00:00+09:00", "...Z") as the local date-time they name. */
object DateTimeParser {
    @JvmStatic
    fun parse(text: String): LocalDateTime = OffsetDateTime.parse(text).toLocalDateTime()
}
