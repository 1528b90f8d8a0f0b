package tv.every.delishkitchen.common.util

import app.core.DateUtils
import java.util.Date

/**
 * Dates as the API writes them: times in ISO 8601 with an offset, days as yyyy-MM-dd.
 */
object ApiDates {
    fun parseDate(dateString: String): Date =
        DateUtils.instance.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ssXXX") ?: Date(0)

    fun todayString(): String = DateUtils.instance.todayString()
}
