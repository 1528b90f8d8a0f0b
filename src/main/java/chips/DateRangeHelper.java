/*
 * Computes the date window for a picker. The start lies a number of days before today that depends
 * on the current weekday, and the end is DateUtils.minusDays applied to that start with -48.
 * createDatePicker passes the window, the selected date string and a title from resources to
 * DatePickers, so it returns null whenever that builder does.
 */
package chips;

import android.content.Context;

import app.core.DateUtils;

import app.res.ErrorMessage;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateRangeHelper {
    public static final MaterialDatePicker createDatePicker(Context context, String selectDate) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selectDate, "selectDate");
        Date startDate = getDefaultStartDate();
        return DatePickers.buildDatePicker(selectDate, startDate, getDateBefore(startDate), context.getText(ErrorMessage.datePickerTitle).toString());
    }

    public static final Date getDateBefore(Date startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        // The result serves as the picker's end bound, so it must fall after the start for any
        // date to be selectable.
        return DateUtils.instance.minusDays(startDate, -48);
    }

    public static final Date getDefaultStartDate() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Field 5 is DAY_OF_MONTH and 7 is DAY_OF_WEEK; on a Wednesday (4) this goes back 3 + 21 =
        // 24 days, to the Sunday three weeks before the current week, keeping the current time of
        // day.
        calendar.add(5, -(countDaysFromWeekday(calendar.get(7)) + 21 + 0));
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  …lackDateIndex)\n    }.time");
        return time;
    }

    // Counts the days of the week that come before the given Calendar weekday.
    private static final int countDaysFromWeekday(int weekday) {
        int count = 0;
        // For Calendar weekdays 1 to 7 this returns weekday minus 1, e.g. 1 (Sunday) gives 0 and 7
        // gives 6; larger values cap at 7, and values below 1 give 0.
        for (int i = 0; i < 7; i++) {
            if (i < weekday - 1) {
                count++;
            }
        }
        return count;
    }
}
