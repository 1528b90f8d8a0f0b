/*
 * Binds each month header of the calendar. The header shows the month and year, and two arrow
 * images ask the listener to show the next or previous month. It hides each arrow once the
 * displayed month reaches the month of minDate or maxDate. It does not scroll the calendar itself;
 * the listener receives the target YearMonth and acts on it.
 */
package app.calendar.dialog;

import android.content.Context;
import android.view.View;

import java.time.LocalDate;
import java.time.YearMonth;

import app.binding6.ItemImageBinding;

import app.resources.TextIds;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder;

public final class MonthHeaderBinder implements MonthHeaderFooterBinder<MonthViewHolder> {

    /**
     * Lower bound as ISO yyyy-MM-dd text; only its year and month are used.
     */
    private final String minDate;

    private final String maxDate;

    private final MonthChangeListener listener;

    public MonthHeaderBinder(final String targetMinDate, final String targetMaxDate,
                             final MonthChangeListener monthchangelistener) {
        super();
        this.minDate = targetMinDate;
        this.maxDate = targetMaxDate;
        this.listener = monthchangelistener;
    }

    /**
     * month + 1 can be 13, which showMonth wraps to January of the next year.
     */
    private static final void onNextClick(MonthHeaderBinder monthheaderbinder,
                                          final int year, final int month, final View it) {
        monthheaderbinder.showMonth(year, month + 1);
    }

    private static final void onPreviousClick(
            MonthHeaderBinder monthheaderbinder,
            final int year, final int month, final View it) {
        // month - 1 can be 0, which showMonth wraps to December of the previous year.
        monthheaderbinder.showMonth(year, month - 1);
    }

    /**
     * Wraps by one step only. Month 0 becomes month 12 of year-1, and month 13 becomes month 1 of
     * year+1. Larger offsets would reach YearMonth.of and throw DateTimeException.
     */
    private final void showMonth(int year, int month) {
        // 月が範囲外になった場合は年をまたいで補正する
        if (month < 1) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        MonthChangeListener monthchangelistener = this.listener;
        // Moving back from January of year Y calls showMonth(Y, 0), which becomes Y - 1 and 12
        // before reaching YearMonth.of.
        YearMonth yearMonthValue = YearMonth.of(year, month);
        monthchangelistener.onMonthChanged(yearMonthValue);
    }

    @Override
    public void bind(final MonthViewHolder viewHolder, final CalendarMonth month) {
        bindMonth(viewHolder, month);
    }

    public void bindMonth(MonthViewHolder viewHolder,
                               final CalendarMonth calendarMonth) {
        // Both bounds are parsed again on every header bind, and malformed text throws
        // DateTimeParseException.
        LocalDate minLocalDate = LocalDate.parse(this.minDate);
        LocalDate maxLocalDate = LocalDate.parse(this.maxDate);
        ItemImageBinding imageviewwithtextBinding = viewHolder.getBinding();
        Context context = imageviewwithtextBinding.getRoot()
                .getContext();
        final int year = calendarMonth.getYearMonth().getYear(), month = calendarMonth.getYearMonth().getMonth()
                .getValue();
        // month runs from 1 to 12. Both year and month are captured by the click lambdas below.
        imageviewwithtextBinding.nameText
                .setText(context.getString(TextIds.monthYear, year, month));
        // thumbImage is the next-month control and arrowImage the previous-month control. Both
        // lambdas capture this header's year and month.
        imageviewwithtextBinding.thumbImage
                .setOnClickListener( view -> onNextClick(this, year,
                                month, view));
        imageviewwithtextBinding.arrowImage
                .setOnClickListener(view -> onPreviousClick(this, year,
                                month, view));
        View arrowImage = imageviewwithtextBinding.arrowImage;
        // The previous arrow is INVISIBLE, keeping its space, unless the shown month is after the
        // month of minDate. With minDate in March, showing March hides it and showing April shows
        // it.
        arrowImage.setVisibility(!calendarMonth.getYearMonth()
                .isAfter(YearMonth.from(minLocalDate)) ? View.INVISIBLE : View.VISIBLE);
        View thumbImage = imageviewwithtextBinding.thumbImage;
        // The next arrow is hidden the same way unless the shown month is before the month of
        // maxDate.
        thumbImage.setVisibility(!calendarMonth.getYearMonth()
                .isBefore(YearMonth.from(maxLocalDate)) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public MonthViewHolder create(View view) {
        return new MonthViewHolder(view);
    }

    /**
     * Companion has no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
