/*
 * Callback that receives the tapped day; the calendar dialog implements it to return that day as a
 * result.
 */
package app.calendar.dialog;

import com.kizitonwose.calendar.core.CalendarDay;

public interface DaySelectListener {
    void onDaySelected(CalendarDay calendarDay);
}
