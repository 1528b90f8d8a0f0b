package app.calendar.dialog;

import tb.b_2;

/**
 * Receives the day tapped in the calendar grid; the dialog posts it as its result.
 */
public interface DaySelectListener {
    void onDaySelected(b_2 calendarDay);
}
