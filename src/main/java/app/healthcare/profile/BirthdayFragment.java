/*
 * Presents the birthday step as a bounded DatePicker whose value goes to HealthcareUserViewModel,
 * which is resolved lazily from the activity's store. onCreateView creates the binding,
 * onViewCreated fills and bounds the picker, onResume marks the step valid, and onPause formats
 * the chosen date into setAge.
 */
package app.healthcare.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.DateUtils;
import app.resources.TextIds;

import health.profile.ProfileValidator;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;
import app.binding6.DatePickerDialogBinding;

/**
 * Birthday step: seeds a date picker from the stored birthday and bounds it with ProfileValidator
 * limits. onPause writes the picked date back as formatted text.
 */
public final class BirthdayFragment extends androidx.fragment.app.Fragment {
    private app.binding6.DatePickerDialogBinding binding;

    /**
     * A Kotlin lazy with LazyThreadSafetyMode.NONE takes no lock, so it must be read only from the
     * main thread.
     */
    private final kotlin.Lazy viewModel$delegate;

    public static final app.healthcare.profile.BirthdayFragment.Factory factory = new app.healthcare.profile.BirthdayFragment.Factory(null);

    /**
     * Only wires the delegate here. The first getViewModel call needs an attached fragment,
     * because the activity provider calls requireActivity.
     */
    public BirthdayFragment() {
        app.healthcare.profile.BirthdayActivityProvider activityProvider = new app.healthcare.profile.BirthdayActivityProvider(this);
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new app.healthcare.profile.BirthdayViewModelInitializer(this, null, activityProvider, null, null));
    }

    /**
     * Throws a NullPointerException if called before onCreateView has set the binding.
     */
    private final app.binding6.DatePickerDialogBinding requireBinding() {
        app.binding6.DatePickerDialogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final app.healthcare.profile.HealthcareUserViewModel getViewModel() {
        return (app.healthcare.profile.HealthcareUserViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The stored birthday string decides the start date. A value that parses seeds the year, month
     * and day and is written back through setAge; otherwise the picker opens at the fallback date.
     * The bounds are applied last in either case.
     */
    private final void setupDatePicker() {
        DateUtils dateUtils = DateUtils.instance;
        HealthcareUserDto dto = getViewModel().getUserDto();
        String current = "";
        String birthday;
        // A missing DTO and a missing birthday both collapse to an empty string, so the parser
        // always receives a non-null value.
        if (dto == null || (birthday = dto.getBirthday()) == null) {
            birthday = "";
        }
        Date date = DateUtils.parseDateWithDefaults(dateUtils, birthday, null, 2, null);
        int year;
        int month;
        int dayOfMonth;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based like DatePicker's month, so it goes to updateDate
            // unchanged.
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            app.healthcare.profile.HealthcareUserViewModel viewModel = getViewModel();
            HealthcareUserDto userDto = getViewModel().getUserDto();
            if (userDto != null) {
                String userBirthday = userDto.getBirthday();
                if (userBirthday != null) {
                    current = userBirthday;
                }
            }
            // Writes the raw stored string, read again from the DTO, rather than the picker's
            // formatted text. onPause later replaces it with the formatted date.
            viewModel.setAge(current);
        } else {
            // No stored birthday: start the picker at 1990-01-01
            year = 1990;
            dayOfMonth = 1;
            // month is zero-based, so 0 means January.
            month = 0;
        }
        DatePicker picker = requireBinding().datePicker;
        picker.updateDate(year, month, dayOfMonth);
        ProfileValidator validator = ProfileValidator.instance;
        // Both bounds are epoch milliseconds from ProfileValidator. The latest selectable date is
        // its fifteen-years-ago date, and the earliest is its senior limit.
        picker.setMaxDate(validator.getDateFifteenYearsAgo().getTime());
        picker.setMinDate(validator.getSeniorBirthdayLimit().getTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = app.binding6.DatePickerDialogBinding.inflate(getLayoutInflater());
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onPause() {
        // Runs on every pause, so leaving the step commits whatever the picker shows. The month is
        // shifted to one-based for the text: a picker at year 1990, month 0, day 1 gives the
        // arguments 1990, 1, 1 to birthdayFormat.
        super.onPause();
        Object[] args = new Object[3];
        DatePicker datePicker = requireBinding().datePicker;
        app.healthcare.profile.HealthcareUserViewModel viewModel = getViewModel();
        int format = TextIds.birthdayFormat;
        args[0] = datePicker.getYear();
        args[1] = datePicker.getMonth() + 1;
        args[2] = datePicker.getDayOfMonth();
        String birthdayText = getString(format, args);
        Intrinsics.checkNotNullExpressionValue(birthdayText, "getString(R.string.healt\u2026h + 1, picker.dayOfMonth)");
        viewModel.setAge(birthdayText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the step valid on every resume without checking the date. Only the picker's min
        // and max limit what can be chosen.
        getViewModel().setValidState(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedBundle);
        setupDatePicker();
    }

    
    public static final class Factory {
        private Factory() {
        }

        public BirthdayFragment newInstance() {
            return new BirthdayFragment();
        }

        public Factory(DefaultConstructorMarker no_qualifier) {
            this();
        }
    }
}
