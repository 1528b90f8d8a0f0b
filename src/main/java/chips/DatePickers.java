/*
 * Builds a single-date Material picker limited to a date range. The selected date string and both
 * bounds are truncated to whole dates through DateUtils, and if any step yields null the method
 * returns null instead of a picker. The bounds act twice: as validators that allow dates from the
 * start onward and before the end, and as the calendar's start and end months, with the calendar
 * opening at the selected date.
 */
package chips;

import kotlin.collections.CollectionsKt;

import app.core.DateUtils;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class DatePickers {
    public static final MaterialDatePicker buildDatePicker(String selectDateString, Date startDate, Date endDate, String title) {
        Intrinsics.checkNotNullParameter(selectDateString, "selectDateString");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(title, "title");
        DateUtils dateUtils = DateUtils.instance;
        // Parses using the default remaining arguments; a null parse result ends with a null
        // picker rather than an exception.
        Date parsed = DateUtils.parseDateWithDefaults(dateUtils, selectDateString, null, 2, null);
        if (parsed == null) {
            return null;
        }
        Date selectDate = dateUtils.truncateToDate(parsed);
        if (selectDate == null) {
            return null;
        }
        Date safeStartDate = dateUtils.truncateToDate(startDate);
        if (safeStartDate == null) {
            return null;
        }
        Date safeEndDate = dateUtils.truncateToDate(endDate);
        if (safeEndDate == null) {
            return null;
        }
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker().setTitleText(title).setSelection(selectDate.getTime());
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        CalendarConstraints.DateValidator[] validators = new CalendarConstraints.DateValidator[2];
        // from allows dates on or after the start, while before allows only dates strictly before
        // the end, so the end date itself cannot be picked.
        DateValidatorPointForward from = DateValidatorPointForward.from(safeStartDate.getTime());
        Intrinsics.checkNotNullExpressionValue(from, "from(startDate.time)");
        validators[0] = from;
        DateValidatorPointBackward before = DateValidatorPointBackward.before(safeEndDate.getTime());
        Intrinsics.checkNotNullExpressionValue(before, "before(endDate.time)");
        validators[1] = before;
        // allOf requires a date to pass both validators; setOpenAt shows the selected date's month
        // first.
        return builder.setCalendarConstraints(constraintsBuilder.setValidator(CompositeDateValidator.allOf(CollectionsKt.listOf(validators))).setStart(safeStartDate.getTime()).setEnd(safeEndDate.getTime()).setOpenAt(selectDate.getTime()).build()).build();
    }
}
