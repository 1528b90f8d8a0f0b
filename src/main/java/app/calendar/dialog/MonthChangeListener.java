/*
 * Callback that receives the YearMonth that a calendar header navigates to.
 */
package app.calendar.dialog;

import java.time.YearMonth;

public interface MonthChangeListener {
    void onMonthChanged(YearMonth yearMonth);
}
