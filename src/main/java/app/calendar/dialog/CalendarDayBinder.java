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

/**
 * Binds one calendar day cell: the date number, weekday colour, three meal markers and a today
 * marker. Only days of the shown month inside minDate..maxDate get meal markers and a click
 * handler.
 */
public final class CalendarDayBinder implements MonthDayBinder<DayViewHolder> {

    private final List<DailyObviVioItem> dataList;

    private final String minDate;

    private final String maxDate;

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

    private static final void onDayClick(final CalendarDayBinder calendardaybinder, final CalendarDay calendarday,
                                         final View view) {
        // The listener is called without a null check, so it must be non-null.
        calendardaybinder.listener.onDaySelected(calendarday);
    }

    @Override
    public void bind(final DayViewHolder viewHolder,
                          final CalendarDay day) {
        this.bindDay(viewHolder, day);
    }

    public void bindDay(DayViewHolder dayviewholder,
                          CalendarDay calendarday) {
        // Both bounds must be ISO yyyy-MM-dd strings. They are parsed on every bind, and bad input
        // throws DateTimeParseException.
        LocalDate localDateValue = LocalDate.parse(this.minDate);
        LocalDate localDateValue2 = LocalDate.parse(this.maxDate);
        final ItemCountBinding countviewBinding = dayviewholder.getBinding();
        final Context context = countviewBinding.getRoot().getContext();
        final View smalldiviewAndroid = countviewBinding.badge;
        // All three markers start visible on every bind, so a reused cell does not keep a hidden
        // state from an earlier day. The branches below hide them again.
        smalldiviewAndroid.setVisibility(View.VISIBLE);
        final View smalldiviewAndroid2 = countviewBinding.leftDivider;
        smalldiviewAndroid2.setVisibility(View.VISIBLE);
        final View smalldiviewAndroid3 = countviewBinding.separator;
        smalldiviewAndroid3.setVisibility(View.VISIBLE);
        final View roundcliplayoutAndroid = countviewBinding.getRoot();
        roundcliplayoutAndroid.setBackgroundColor(ContextCompat.getColor(context, DrawableIds.calendarBackground));
        roundcliplayoutAndroid.setOnClickListener(null);
        final View view = countviewBinding.rightDivider;
        // Shown only for today's date within the shown month, so the same date in an adjacent
        // month's padding stays hidden.
        view.setVisibility(Objects.equals(calendarday.getDate(), LocalDate.now())
                        && calendarday.getPosition() == DayPosition.MonthDate ?
                        View.VISIBLE : View.GONE);
        TextView textviewAndroid = countviewBinding.countText;
        textviewAndroid.setText(String.valueOf(calendarday.getDate()
                .getDayOfMonth()));
        if (calendarday.getPosition() == DayPosition.MonthDate) {
            final DayOfWeek dayofweekValue = calendarday.getDate()
                    .getDayOfWeek();
            if (dayofweekValue == DayOfWeek.SUNDAY) {
                countviewBinding.countText.setTextColor(ContextCompat.getColor(
                                context, DrawableIds.sundayText));
            } else if (dayofweekValue == DayOfWeek.SATURDAY) {
                countviewBinding.countText.setTextColor(ContextCompat.getColor(
                                context, DrawableIds.saturdayText));
            } else {
                countviewBinding.countText.setTextColor(ContextCompat.getColor(
                                context, DrawableIds.weekdayText));
            }
            // 対象期間内の日付のみ記録を表示し、選択可能にする
            if (calendarday.getDate()
                    .compareTo((ChronoLocalDate) localDateValue) >= 0
                    && calendarday.getDate()
                            .compareTo((ChronoLocalDate) localDateValue2) <= 0) {
                // Both bounds are inclusive. Every record date is parsed here too and must be
                // yyyy-MM-dd. The whole list is scanned for each day.
                Iterable<DailyObviVioItem> iterableVar = this.dataList;
                List<DailyObviVioItem> array = new ArrayList<DailyObviVioItem>();
                for (DailyObviVioItem dailymealrecorditem : iterableVar) {
                    if (Objects.equals(LocalDate.parse((dailymealrecorditem).getDate()),
                            calendarday.getDate())) {
                        array.add(dailymealrecorditem);
                    }
                }
                if (!array.isEmpty()) {
                    // array is non-empty here. The record returned by P sets the three markers
                    // from its breakfast, lunch and dinner flags, in that order.
                    DailyObviVioItem dailymealrecorditem = (DailyObviVioItem) CollectionsKt.first(array);
                    countviewBinding.badge.setBackground(ContextCompat
                            .getDrawable(context, dailymealrecorditem.getBreakfast() ? BackgroundIds.selectedBackground : BackgroundIds.defaultBackground));
                    countviewBinding.leftDivider.setBackground(ContextCompat
                            .getDrawable(context, dailymealrecorditem.getLunch() ? BackgroundIds.selectedBackground : BackgroundIds.defaultBackground));
                    countviewBinding.separator.setBackground(ContextCompat
                            .getDrawable(context, dailymealrecorditem.getDinner() ? BackgroundIds.selectedBackground : BackgroundIds.defaultBackground));
                } else {
                    countviewBinding.badge.setBackground(ContextCompat
                            .getDrawable(context, BackgroundIds.defaultBackground));
                    countviewBinding.leftDivider.setBackground(ContextCompat
                            .getDrawable(context, BackgroundIds.defaultBackground));
                    countviewBinding.separator.setBackground(ContextCompat
                            .getDrawable(context, BackgroundIds.defaultBackground));
                }
                countviewBinding.getRoot()
                        .setOnClickListener(
                                view1 -> CalendarDayBinder.onDayClick(
                                        CalendarDayBinder.this, calendarday, view1));
            } else {
                // Out-of-range days in the shown month keep their weekday colour but lose their
                // markers and get no click handler from this bind.
                smalldiviewAndroid.setVisibility(View.GONE);
                smalldiviewAndroid2.setVisibility(View.GONE);
                smalldiviewAndroid3.setVisibility(View.GONE);
            }
        } else {
            // Days from adjacent months get one colour whatever their weekday, no markers and no
            // click handler from this bind.
            countviewBinding.countText.setTextColor(ContextCompat.getColor(
                            context, DrawableIds.otherMonthText));
            smalldiviewAndroid.setVisibility(View.GONE);
            smalldiviewAndroid2.setVisibility(View.GONE);
            smalldiviewAndroid3.setVisibility(View.GONE);
        }
    }

    @Override
    public DayViewHolder create(View view) {
        return new DayViewHolder(view);
    }
}
