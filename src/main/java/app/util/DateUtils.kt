package app.util

import java.util.Date

/** Timestamps as the beacon signage keeps them: whole seconds since the epoch. */
object DateUtils {
    @JvmStatic
    fun toTimestamp(date: Date): Long = date.time / 1000
}
