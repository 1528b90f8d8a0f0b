/*
 * Turns a date-picker confirmation, given as epoch milliseconds, into the selected-date string on
 * the fragment's MealMenuTopViewModel. The fragment's selectedDate observer then shows that date
 * in the subtitle.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.menus;

import app.core.DateUtils;

import kotlin.Unit;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the date chosen in the date picker as the selected date.
 */
final class DatePickedCallback extends Lambda implements Function1 {
    final MealMenusFragment fragment;

    public final void onDatePicked(Long time) {
        DateUtils dateUtils = DateUtils.instance;
        Intrinsics.checkNotNullExpressionValue(time, "time");
        long millis = time;
        // If normalizeDate yields null, the selection is dropped and the view model keeps its
        // previous date.
        Date date = dateUtils.normalizeDate(new Date(millis));
        if (date != null) {
            MealMenusFragment.getMealMenuViewModelOf(fragment).setSelectedDate(DateUtils.formatDateWithDefaults(dateUtils, date, null, 2, null));
        }
    }

    @Override
    public Object invoke(Object value) {
        // Picker listeners deliver the selection as a boxed Long, and the cast fails for any other
        // type.
        onDatePicked((Long) value);
        return Unit.INSTANCE;
    }

    DatePickedCallback(MealMenusFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
