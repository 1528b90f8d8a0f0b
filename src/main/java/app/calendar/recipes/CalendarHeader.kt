package app.calendar.recipes

import tv.every.delishkitchen.core.model.Feedable
import java.util.Calendar

/** The date row heading each day's recipes in the calendar of recommended recipes. */
data class CalendarHeader(val calendar: Calendar) : Feedable
