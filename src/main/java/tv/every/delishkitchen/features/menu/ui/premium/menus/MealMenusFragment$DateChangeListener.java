/*
 * Turns a date picker selection into the calendar view model's selected date. The picker's
 * millisecond value is cut to the start of its day, formatted with the formatter's default
 * pattern, and passed to selectDate.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import dateutil.DateFormatter;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MealMenusFragment$DateChangeListener extends Lambda implements Function1 {
    final MealMenusFragment fragment;

    MealMenusFragment$DateChangeListener(MealMenusFragment mealMenusFragment) {
        super(1);
        this.fragment = mealMenusFragment;
    }

    public final void invoke(Long selection) {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        Intrinsics.checkNotNull(selection);
        Date startOfDay = dateFormatter.startOfDay(new Date(selection.longValue()));
        // If the start-of-day computation yields null, the selection is dropped silently and the
        // view model is left unchanged.
        if (startOfDay != null) {
            MealMenusFragment.access$getCalendarViewModel(this.fragment).selectDate(DateFormatter.formatDefault$default(dateFormatter, startOfDay, null, 2, null));
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Long) obj);
        return Unit.INSTANCE;
    }
}
