/*
 * Groupie list item for the time row of a meal record. bindObviVio shows the amount and the stored
 * time, uses defaults for a blank time and for snacks, and opens a 24-hour TimePickerDialog when
 * the row is tapped. A picked time updates the text, the stored time and the ObviVioEditListener,
 * in that order. The mutable time field links binds, the picker's starting value and the callback.
 */
package app.obvivio.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import app.core.DateUtils;
import app.core.TextLinkHelper;
import databinding.MealRecordTimeBinding;
import app.model.MealType;
import app.resource.IconResIds;
import app.resources.IdResources;
import app.resources.TextIds;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ObviVioTimeController extends com.xwray.groupie.viewbinding.BindableItem {
    /**
     * Shown via TextLinkHelper.formatCount; not changed after construction.
     */
    private final int amount;
    private final String date;

    private final ObviVioEditListener listener;
    private final MealType obviVioType;
    /**
     * The only mutable field; it is changed by a blank-time default, the snack override and each
     * picked time, and a later bind or picker opening reads the latest value.
     */
    private String time;

    public ObviVioTimeController(String date, String time, int amount, MealType obviVioType, ObviVioEditListener listener) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.date = date;
        this.time = time;
        this.amount = amount;
        this.obviVioType = obviVioType;
        this.listener = listener;
    }

    /**
     * Builds one string from date and time with the datetimeFormat resource and parses it as
     * "yyyy-MM-dd HH:mm". If parsing gives null, the picker opens at the current time instead.
     */
    private final void showTimePicker(Context context, MealRecordTimeBinding obviVioTimeBinding) {
        Calendar instance = Calendar.getInstance();
        DateUtils dateUtils = DateUtils.instance;
        String string = context.getString(TextIds.datetimeFormat, this.date, this.time);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026etime_format, date, time)");
        Date parseDate = dateUtils.parseDate(string, "yyyy-MM-dd HH:mm");
        if (parseDate == null) {
            parseDate = new Date();
        }
        instance.setTime(parseDate);
        ObviVioTimeController controller = this;
        // 11 = Calendar.HOUR_OF_DAY, 12 = Calendar.MINUTE; 24-hour picker
        new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> onTimeSet(context, obviVioTimeBinding, controller, timePicker, hourOfDay, minute), instance.get(11), instance.get(12), true).show();
    }

    /**
     * The time is formatted with the timeFormat resource from the picked hour and minute. The same
     * string is written to the view, the field and the listener, so all three stay equal.
     */
    private static final void onTimeSet(Context context, MealRecordTimeBinding obviVioTimeBinding, ObviVioTimeController obviVioTimeController, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(obviVioTimeBinding, "$binding");
        Intrinsics.checkNotNullParameter(obviVioTimeController, "this$0");
        String string = context.getString(TextIds.timeFormat, Integer.valueOf(hourOfDay), Integer.valueOf(minute));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026 minute\n                )");
        obviVioTimeBinding.timeText.setText(string);
        obviVioTimeController.time = string;
        obviVioTimeController.listener.onTimeChanged(string);
    }

    @Override
    protected MealRecordTimeBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MealRecordTimeBinding bind = MealRecordTimeBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.itemObviVioTime;
    }

    /**
     * Order matters: a blank time is replaced first, then a SNACK overrides the time anyway, so a
     * snack always shows dateDefValue whatever time was passed in.
     */
    public void bindObviVio(final MealRecordTimeBinding obviVioTimeBinding, int position) {
        Intrinsics.checkNotNullParameter(obviVioTimeBinding, "viewBinding");
        final Context context = obviVioTimeBinding.getRoot().getContext();
        // A blank time is replaced with obviVioEditDefTime and kept, so later binds and the
        // picker use it.
        if (StringsKt.isBlank(this.time)) {
            String defaultTime = obviVioTimeBinding.getRoot().getContext().getString(TextIds.obviVioEditDefTime);
            Intrinsics.checkNotNullExpressionValue(defaultTime, "viewBinding.root.context\u2026eal_record_edit_def_time)");
            this.time = defaultTime;
        }
        obviVioTimeBinding.amountText.setText(TextLinkHelper.INSTANCE.formatCount(this.amount));
        // A disabled view does not fire its click listener from touches, so the listener set below
        // cannot open the picker for snacks.
        obviVioTimeBinding.timeContainer.setEnabled(this.obviVioType != MealType.SNACK);
        // snacks have no time: show the default value and disable the picker
        if (this.obviVioType == MealType.SNACK) {
            String snackTime = obviVioTimeBinding.getRoot().getContext().getString(TextIds.dateDefValue);
            Intrinsics.checkNotNullExpressionValue(snackTime, "viewBinding.root.context\u2026ealthcare_date_def_value)");
            this.time = snackTime;
            // Only snacks get the iconResId background; other types keep the background they
            // already have.
            obviVioTimeBinding.timeContainer.setBackground(ContextCompat.getDrawable(obviVioTimeBinding.getRoot().getContext(), IconResIds.iconResId));
        }
        obviVioTimeBinding.timeText.setText(this.time);
        ObviVioTimeController controller = this;
        // The listener captures this binding and its context, so each rebind replaces it and the
        // picker writes into the view now shown.
        obviVioTimeBinding.timeContainer.setOnClickListener(view -> onTimeContainerClick(controller, context, obviVioTimeBinding, view));
    }

    /**
     * Opens the picker for the current time field, so a time picked earlier becomes the starting
     * value.
     */
    private static final void onTimeContainerClick(ObviVioTimeController obviVioTimeController, Context context, MealRecordTimeBinding obviVioTimeBinding, View view) {
        Intrinsics.checkNotNullParameter(obviVioTimeController, "this$0");
        Intrinsics.checkNotNullParameter(obviVioTimeBinding, "$viewBinding");
        Intrinsics.checkNotNullExpressionValue(context, "context");
        obviVioTimeController.showTimePicker(context, obviVioTimeBinding);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // The cast holds only for a binding made by initializeViewBinding of this item.
        bindObviVio((MealRecordTimeBinding) binding, position);
    }
}
