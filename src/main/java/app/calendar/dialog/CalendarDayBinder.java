/*
 * Binds each day cell of a month calendar. The cell shows the day number with a colour for Sunday,
 * Saturday or a weekday, and a today marker. A displayed-month day inside the inclusive minDate to
 * maxDate range shows three markers coloured from the first dataList record on that date, and
 * tapping it reports the day to the listener. The calendar view calls create to wrap each cell
 * view in a DayViewHolder, then calls bind for every day it shows, and bind delegates to bindDay.
 * Cells are reused, so bindDay first resets visibility, background and click handler, then sets
 * them for the current day.
 */
package app.calendar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding6.ItemCountBinding;

import app.calendar.dialog.DailyObviVioItem;

import app.resources.BackgroundIds;
import app.resources.DrawableIds;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;

import com.kizitonwose.calendar.view.MonthDayBinder;

public final class CalendarDayBinder implements MonthDayBinder<DayViewHolder> {

    /**
     * Searched in full on each in-range bind for records whose date text parses to the cell date.
     */
    private final List<DailyObviVioItem> dataList;

    /**
     * Inclusive lower bound as ISO yyyy-MM-dd text; it is parsed again on every bindDay call.
     */
    private final String minDate;

    private final String maxDate;

    /**
     * Receives the CalendarDay of a tapped cell. Only in-range days of the displayed month get a
     * click handler.
     */
    private final DaySelectListener listener;

    /**
     * コンストラクタです。
     *
     * @param dataList        日ごとの食事記録のリスト
     * @param targetMinDate   [LocalDate] を表した文字列
     * @param targetMaxDate   [LocalDate] を表した文字列
     * @param listener        日付選択時のリスナー
     */
    public CalendarDayBinder(final List<DailyObviVioItem> dataList, final String targetMinDate, final String targetMaxDate,
                             final DaySelectListener listener) {
        super();
        this.dataList = dataList;
        this.minDate = targetMinDate;
        this.maxDate = targetMaxDate;
        this.listener = listener;
    }

    /**
     * The clicked view is ignored; only the bound day is passed on.
     */
    private static final void onDayClick(final CalendarDayBinder calendardaybinder, final CalendarDay calendarday,
                                         final View view) {
        calendardaybinder.listener.onDaySelected(calendarday);
    }

    @Override
    public void bind(final DayViewHolder viewHolder,
                          final CalendarDay day) {
        this.bindDay(viewHolder, day);
    }

    public void bindDay(DayViewHolder viewHolder,
                          CalendarDay day) {
        // Text that is not ISO yyyy-MM-dd makes LocalDate.parse throw DateTimeParseException, so
        // every cell bind fails.
        LocalDate minLocalDate = LocalDate.parse(this.minDate);
        LocalDate maxLocalDate = LocalDate.parse(this.maxDate);
        final ItemCountBinding countviewBinding = viewHolder.getBinding();
        final Context context = countviewBinding.getRoot().getContext();
        final View badge = countviewBinding.badge;
        // All three markers start visible because holders are reused; the out-of-range and
        // other-month branches hide them again.
        badge.setVisibility(View.VISIBLE);
        final View leftDivider = countviewBinding.leftDivider;
        leftDivider.setVisibility(View.VISIBLE);
        final View separator = countviewBinding.separator;
        separator.setVisibility(View.VISIBLE);
        final View root = countviewBinding.getRoot();
        root.setBackgroundColor(ContextCompat.getColor(context, DrawableIds.calendarBackground));
        // Clears any handler left from an earlier day, so hidden and out-of-range cells are not
        // clickable.
        root.setOnClickListener(null);
        final View rightDivider = countviewBinding.rightDivider;
        // Shown only when the cell is today's date by the system clock and zone, and only for a
        // day of the displayed month.
        rightDivider.setVisibility(Objects.equals(day.getDate(), LocalDate.now())
                        && day.getPosition() == DayPosition.MonthDate ?
                        View.VISIBLE : View.GONE);
        TextView countText = countviewBinding.countText;
        countText.setText(String.valueOf(day.getDate()
                .getDayOfMonth()));
        // Days of the displayed month take this branch. Days of a neighbouring month that fill the
        // grid take the else branch.
        if (day.getPosition() == DayPosition.MonthDate) {
            final DayOfWeek dayOfWeek = day.getDate()
                    .getDayOfWeek();
            if (dayOfWeek == DayOfWeek.SUNDAY) {
                countviewBinding.countText.setTextColor(ContextCompat.getColor(
                                context, DrawableIds.sundayText));
            } else if (dayOfWeek == DayOfWeek.SATURDAY) {
                countviewBinding.countText.setTextColor(ContextCompat.getColor(
                                context, DrawableIds.saturdayText));
            } else {
                countviewBinding.countText.setTextColor(ContextCompat.getColor(
                                context, DrawableIds.weekdayText));
            }
            // 対象期間内の日付のみ記録を表示し、選択可能にする
            if (day.getDate()
                    .compareTo((ChronoLocalDate) minLocalDate) >= 0
                    && day.getDate()
                            .compareTo((ChronoLocalDate) maxLocalDate) <= 0) {
                // The bounds are inclusive. With min on the 1st and max on the 10th, the 10th gets
                // markers and a handler, while the 11th takes the else branch and hides them.
                Iterable<DailyObviVioItem> records = this.dataList;
                List<DailyObviVioItem> dayRecords = new ArrayList<DailyObviVioItem>();
                for (DailyObviVioItem record : records) {
                    if (Objects.equals(LocalDate.parse((record).getDate()),
                            day.getDate())) {
                        dayRecords.add(record);
                    }
                }
                // Several records on one date resolve to the first in list order. With no record,
                // all three markers keep the default background but stay visible and clickable.
                if (!dayRecords.isEmpty()) {
                    // dayRecords is non-empty here. The record returned by CollectionsKt.first sets the three
                    // markers from its breakfast, lunch and dinner flags, in that order.
                    DailyObviVioItem record = (DailyObviVioItem) CollectionsKt.first(dayRecords);
                    countviewBinding.badge.setBackground(ContextCompat
                            .getDrawable(context, record.getBreakfast() ? BackgroundIds.selectedBackground : BackgroundIds.defaultBackground));
                    countviewBinding.leftDivider.setBackground(ContextCompat
                            .getDrawable(context, record.getLunch() ? BackgroundIds.selectedBackground : BackgroundIds.defaultBackground));
                    countviewBinding.separator.setBackground(ContextCompat
                            .getDrawable(context, record.getDinner() ? BackgroundIds.selectedBackground : BackgroundIds.defaultBackground));
                } else {
                    countviewBinding.badge.setBackground(ContextCompat
                            .getDrawable(context, BackgroundIds.defaultBackground));
                    countviewBinding.leftDivider.setBackground(ContextCompat
                            .getDrawable(context, BackgroundIds.defaultBackground));
                    countviewBinding.separator.setBackground(ContextCompat
                            .getDrawable(context, BackgroundIds.defaultBackground));
                }
                // The lambda captures this day, so a reused cell reports whichever day it was last
                // bound to.
                countviewBinding.getRoot()
                        .setOnClickListener(
                                view -> CalendarDayBinder.onDayClick(
                                        CalendarDayBinder.this, day, view));
            } else {
                // In-month days outside the range keep their weekday colour but show no markers
                // and, because of the earlier reset, stay unclickable.
                badge.setVisibility(View.GONE);
                leftDivider.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }
        } else {
            // Neighbouring-month days get the other-month colour and never markers or a handler,
            // even when their date falls inside the range.
            countviewBinding.countText.setTextColor(ContextCompat.getColor(
                            context, DrawableIds.otherMonthText));
            badge.setVisibility(View.GONE);
            leftDivider.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    @Override
    public DayViewHolder create(View view) {
        return new DayViewHolder(view);
    }
}
