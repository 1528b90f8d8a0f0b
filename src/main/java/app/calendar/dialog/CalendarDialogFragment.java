/*
 * Shows a month calendar in an untitled, non-cancelable dialog and sends the picked date to the
 * parent fragment manager as a fragment result. The target, minimum and maximum date strings
 * arrive in the arguments bundle built by the companion's newInstance, and each is read lazily on
 * first use. When the view is created, the fragment asks its list view model to load meal records
 * for the min-to-max range. Each emitted list installs new day and month-header binders, sets the
 * calendar's month range and jumps to the target date's month. Tapping a day or the footer posts a
 * result under key_request and dismisses the dialog.
 */
package app.calendar.dialog;

import app.logging.AnalyticsTracker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.kizitonwose.calendar.view.CalendarView;

import app.binding6.CalendarLayoutBinding;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.util.AddressCombiner;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;

import app.history2.CommonPrefs;

import com.kizitonwose.calendar.core.CalendarDay;

import app.menu.ScreenName;
import app.menu.TapAction;

import app.core.DateUtils;

public final class CalendarDialogFragment extends DialogFragment {
    /**
     * Kotlin-style companion that holds the factory; it is created once when the class loads.
     */
    public static final Companion Companion = new Companion(null);

    /** The companion's factory, as Kotlin callers ask for it. */
    public static CalendarDialogFragment newInstance(String targetDate, String targetMinDate, String targetMaxDate) {
        return Companion.newInstance(targetDate, targetMinDate, targetMaxDate);
    }
    /**
     * Set in onCreateView; getBinding fails with a null-pointer error if it is read before that.
     */
    private CalendarLayoutBinding binding;
    /**
     * The min and max delegates are created in the constructor and read their arguments once, the
     * same way the target date does.
     */
    private final Lazy targetMaxDate$delegate;
    private final Lazy targetMinDate$delegate;
    /**
     * Each date argument is read from the bundle on first access and then cached. requireArguments
     * throws if no bundle was set, and checkNotNull throws if the key is absent, so the fragment
     * must be built through newInstance.
     */
    private final Lazy targetDate$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            String string = CalendarDialogFragment.this.requireArguments().getString("key_arg_target_date");
            Intrinsics.checkNotNull(string);
            return string;
        }
    });
    /**
     * The analytics tracker is fetched from this fragment's Koin scope on first use.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AnalyticsTracker>() {
        @Override
        public final AnalyticsTracker invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(CalendarDialogFragment.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        }
    });
    /**
     * Fetched from the Koin scope on first use; it is read only for its premium flag in show.
     */
    private final Lazy settings$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<CommonPrefs>() {
        @Override
        public final CommonPrefs invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(CalendarDialogFragment.this).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null);
        }
    });
    /**
     * Resolves the view model through Koin against this fragment's ViewModelStore and default
     * creation extras, so the fragment's store supplies the instance; no qualifier or parameters
     * are passed.
     */
    private final Lazy listViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ObviVioCalendarViewModel>() {
        @Override
        public final ObviVioCalendarViewModel invoke() {
            Fragment fragment = CalendarDialogFragment.this;
            Qualifier qualifier = null;
            Function0 parameters = null;
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragment).getViewModelStore();
            CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return (ObviVioCalendarViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ObviVioCalendarViewModel.class), viewModelStore, null, extras, qualifier, AndroidKoinScopeExtKt.getKoinScope(fragment), parameters);
        }
    });

    /**
     * Only wires the lazy min and max readers. Nothing is read here, so the no-argument
     * constructor can run before the arguments are attached.
     */
    public CalendarDialogFragment() {
        Function0<String> targetMinDateProvider = new Function0<String>() {
            @Override
            public final String invoke() {
                String string = CalendarDialogFragment.this.requireArguments().getString("key_arg_target_min_date");
                Intrinsics.checkNotNull(string);
                return string;
            }
        };
        this.targetMinDate$delegate = LazyKt.lazy(targetMinDateProvider);
        Function0<String> targetMaxDateProvider = new Function0<String>() {
            @Override
            public final String invoke() {
                String string = CalendarDialogFragment.this.requireArguments().getString("key_arg_target_max_date");
                Intrinsics.checkNotNull(string);
                return string;
            }
        };
        this.targetMaxDate$delegate = LazyKt.lazy(targetMaxDateProvider);
    }

    private final CalendarLayoutBinding getBinding() {
        CalendarLayoutBinding calendarLayoutBinding = this.binding;
        Intrinsics.checkNotNull(calendarLayoutBinding);
        return calendarLayoutBinding;
    }

    private final ObviVioCalendarViewModel getListViewModel() {
        return (ObviVioCalendarViewModel) this.listViewModel$delegate.getValue();
    }

    private final CommonPrefs getSettings() {
        return (CommonPrefs) this.settings$delegate.getValue();
    }

    private final String getTargetDate() {
        return (String) this.targetDate$delegate.getValue();
    }

    private final String getTargetMaxDate() {
        return (String) this.targetMaxDate$delegate.getValue();
    }

    private final String getTargetMinDate() {
        return (String) this.targetMinDate$delegate.getValue();
    }

    private final AnalyticsTracker getViewModel() {
        return (AnalyticsTracker) this.viewModel$delegate.getValue();
    }

    // True when a dialog fragment with this tag is already showing its dialog.
    private final boolean isDialogShowing(FragmentManager fragmentManager, String tag) {
        DialogFragment dialogFragment;
        // A null tag is looked up as the empty string.
        Fragment fragment = fragmentManager.findFragmentByTag(tag != null ? tag : "");
        // True only when the tagged fragment exists, is a DialogFragment and currently has a
        // Dialog; an attached fragment without a dialog counts as not showing.
        return (fragment == null || !(fragment instanceof DialogFragment) || (dialogFragment = (DialogFragment) fragment) == null || dialogFragment.getDialog() == null) ? false : true;
    }

    /**
     * Back-arrow handler: closes the dialog without posting any result.
     */
    private static final void onCancelClick$lambda$0(CalendarDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Footer handler: posts the device's current date, formatted with DateUtils' default format
     * rather than taken from a tapped calendar day, and then dismisses.
     */
    private static final void onConfirmClick$lambda$1(CalendarDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentManager fragmentManager = this$0.getParentFragmentManager();
        Pair[] pairs = new Pair[1];
        DateUtils dateUtils = DateUtils.instance;
        Date time = Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        pairs[0] = TuplesKt.to("key_result_date", DateUtils.formatDateWithDefaults(dateUtils, time, null, 2, null));
        // Listeners on the parent fragment manager registered for key_request receive this bundle;
        // day selection uses the same request and result keys.
        fragmentManager.setFragmentResult("key_request", BundleKt.bundleOf(pairs));
        this$0.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // A second show is skipped while a fragment with the same tag still has a dialog, so the
        // view event is not tracked twice for it.
        if (isDialogShowing(manager, tag)) {
            return;
        }
        super.show(manager, tag);
        // Tracked after the show transaction is queued, passing whether the user is premium.
        getViewModel().trackViewedHealthcareCalendar(getSettings().isPremium());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated from the fragment's context with no parent and without attaching; the dialog
        // supplies the container.
        this.binding = CalendarLayoutBinding.inflate(LayoutInflater.from(getContext()), null, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog spans the screen width. The transparent background lets the layout's
                // own shape show.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().arrowImage.setOnClickListener(clickedView -> onCancelClick$lambda$0(this, clickedView));
        getBinding().footerPanel.setOnClickListener(clickedView -> onConfirmClick$lambda$1(this, clickedView));
        // The observer below rebuilds the calendar each time the meal-record list changes. It is
        // bound to the view lifecycle, so it stops when the view is destroyed.
        LiveData mealRecordsLiveData = getListViewModel().getMealRecordsLiveData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        AddressCombiner.observe(mealRecordsLiveData, lifecycleOwner, new Function1<List, Unit>() {
            @Override
            public Unit invoke(List records) {
                onMealRecordsLoaded(records);
                return Unit.INSTANCE;
            }

            public final void onMealRecordsLoaded(List listData) {
                Intrinsics.checkNotNullParameter(listData, "listData");
                final CalendarDialogFragment calendarDialogFragment = CalendarDialogFragment.this;
                final CalendarView calendarView = calendarDialogFragment.getBinding().calendar;
                // Day cells receive the records and the min and max bounds; a tap on a day runs
                // the listener below.
                calendarView.setDayBinder(new CalendarDayBinder(listData, calendarDialogFragment.getTargetMinDate(), calendarDialogFragment.getTargetMaxDate(), new DaySelectListener() {
                    @Override
                    public void onDaySelected(CalendarDay day) {
                        Intrinsics.checkNotNullParameter(day, "day");
                        // Records the healthcare calendar as referrer, with empty labels and no
                        // tap action, before the result is sent.
                        calendarDialogFragment.getViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_CALENDAR, "", TapAction.NONE, ""));
                        // The day is sent in LocalDate's ISO yyyy-MM-dd form.
                        calendarDialogFragment.getParentFragmentManager().setFragmentResult("key_request", BundleKt.bundleOf(TuplesKt.to("key_result_date", day.getDate().toString())));
                        calendarDialogFragment.dismiss();
                    }
                }));
                // The month header also receives the bounds; when it reports a month change, the
                // calendar scrolls smoothly to that month.
                calendarView.setMonthHeaderBinder(new MonthHeaderBinder(calendarDialogFragment.getTargetMinDate(), calendarDialogFragment.getTargetMaxDate(), new MonthChangeListener() {
                    @Override
                    public void onMonthChanged(YearMonth month) {
                        Intrinsics.checkNotNullParameter(month, "month");
                        calendarView.smoothScrollToMonth(month);
                    }
                }));
                // Turns off the RecyclerView item animator, so the rebinding that follows each
                // emission runs without change animations.
                calendarView.setItemAnimator(null);
                // If DateUtils cannot parse the target date, parsedDate is null and the calendar
                // is left without setup or scrolling.
                Date parsedDate = DateUtils.parseDateWithDefaults(DateUtils.instance, calendarDialogFragment.getTargetDate(), null, 2, null);
                if (parsedDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(parsedDate);
                    // MONTH is zero-based, hence +1. For example, March reads as 2 and becomes
                    // YearMonth month 3.
                    YearMonth currentMonth = YearMonth.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                    // Min and max must be ISO yyyy-MM-dd strings; otherwise LocalDate.parse throws
                    // DateTimeParseException.
                    LocalDate minDate = LocalDate.parse(calendarDialogFragment.getTargetMinDate());
                    LocalDate maxDate = LocalDate.parse(calendarDialogFragment.getTargetMaxDate());
                    // Only the year and month of each bound are kept, so the range covers whole
                    // months; the exact bounds reach the binders separately.
                    YearMonth startMonth = YearMonth.of(minDate.getYear(), minDate.getMonth());
                    YearMonth endMonth = YearMonth.of(maxDate.getYear(), maxDate.getMonth());
                    // The first day of the week follows the device locale, for example Sunday for
                    // US English and Monday for many European locales.
                    DayOfWeek dayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
                    Intrinsics.checkNotNullExpressionValue(startMonth, "firstMonth");
                    Intrinsics.checkNotNullExpressionValue(endMonth, "lastMonth");
                    Intrinsics.checkNotNullExpressionValue(dayOfWeek, "firstDayOfWeek");
                    // setup runs again on every emission, and each run is followed by a jump, not
                    // a smooth scroll, to the target month.
                    calendarView.setup(startMonth, endMonth, dayOfWeek);
                    Intrinsics.checkNotNullExpressionValue(currentMonth, "currentMonth");
                    calendarView.scrollToMonth(currentMonth);
                }
            }
        });
        // Requested after the observer is registered; the list it produces reaches the calendar
        // only through that observer.
        getListViewModel().loadMealRecords(getTargetMinDate(), getTargetMaxDate());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The feature must be requested before content is set, which is why it happens during
            // dialog creation.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps no longer close the dialog, which leaves the arrow,
            // the footer and a day tap as the ways out. It is applied only when a window exists.
            setCancelable(false);
        }
        return dialog;
    }

    /**
     * Immutable value holding a date string and three meal check flags, with value-based equals,
     * hashCode and toString.
     */
    public static final class SelectionState {
        private final String date;
        private final boolean isCheckBreakfast;
        private final boolean isCheckDinner;
        private final boolean isCheckLunch;

        public SelectionState(String date, boolean isCheckBreakfast, boolean isCheckLunch, boolean isCheckDinner) {
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
            this.isCheckBreakfast = isCheckBreakfast;
            this.isCheckLunch = isCheckLunch;
            this.isCheckDinner = isCheckDinner;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectionState)) {
                return false;
            }
            SelectionState selectionState = (SelectionState) obj;
            return Intrinsics.areEqual(this.date, selectionState.date) && this.isCheckBreakfast == selectionState.isCheckBreakfast && this.isCheckLunch == selectionState.isCheckLunch && this.isCheckDinner == selectionState.isCheckDinner;
        }

        public final String getDate() {
            return this.date;
        }

        @Override
        public int hashCode() {
            // Applies the multiplier 31 over the date and the three flags in order. With date hash
            // h and all flags true it yields ((h*31+1)*31+1)*31+1 = 29791h+993, wrapping on int
            // overflow.
            int hashCode = this.date.hashCode() * 31;
            int withBreakfast = (hashCode + (this.isCheckBreakfast ? 1 : 0)) * 31;
            int withLunch = (withBreakfast + (this.isCheckLunch ? 1 : 0)) * 31;
            return withLunch + (this.isCheckDinner ? 1 : 0);
        }

        public final boolean isCheckBreakfast() {
            return this.isCheckBreakfast;
        }

        public final boolean isCheckDinner() {
            return this.isCheckDinner;
        }

        public final boolean isCheckLunch() {
            return this.isCheckLunch;
        }

        @Override
        public String toString() {
            // The printed type name is Data, not SelectionState.
            return "Data(date=" + this.date + ", isCheckBreakfast=" + this.isCheckBreakfast + ", isCheckLunch=" + this.isCheckLunch + ", isCheckDinner=" + this.isCheckDinner + ")";
        }
    }

    public static final class Companion {
        /**
         * The marker constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * All three strings are required. They are stored under the keys the lazy delegates read,
         * and min and max must be ISO dates for onViewCreated to parse them.
         */
        public final CalendarDialogFragment newInstance(String targetDate, String targetMinDate, String targetMaxDate) {
            Intrinsics.checkNotNullParameter(targetDate, "targetDate");
            Intrinsics.checkNotNullParameter(targetMinDate, "targetMinDate");
            Intrinsics.checkNotNullParameter(targetMaxDate, "targetMaxDate");
            CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_arg_target_date", targetDate);
            bundle.putString("key_arg_target_min_date", targetMinDate);
            bundle.putString("key_arg_target_max_date", targetMaxDate);
            calendarDialogFragment.setArguments(bundle);
            return calendarDialogFragment;
        }

        private Companion() {
        }
    }
}
