/*
 * Shows a paged list of meal menus on a calendar screen, with a tappable date heading, a loading
 * indicator, snackbar messages and a free-trial button. onCreateView inflates the binding.
 * onViewCreated then builds the adapter, layout manager and scroll listener, wires the click
 * handlers, and subscribes observers to the calendar view model's LiveData streams for the view's
 * lifetime. The view model is created lazily from the navigation date argument and drives
 * everything: date changes relabel the heading, menu and tag events navigate to other screens, and
 * paged lists feed the adapter. The binding is valid only between onCreateView and onDestroyView,
 * which clears it.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import analytics.AnalyticsScreen;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;

import common.Resource;

import databinding.FragmentMealMenusBinding;

import dateutil.DateFormatter;

import decoration.MealMenuItemDecoration;

import directions.MealMenusFragmentDirections;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import mealmenus.MealMenuCalendarViewModel;
import mealmenus.MealMenusFragmentArgs;
import mealmenus.MealMenusListAdapter;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import picker.DatePickerHelper;

import portal.PremiumPortalParams;

import resources.MenuAnim;
import resources.MenuId;

import router.DealsReceiptRouter;

import settings.FeatureFlags;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.MealMenuTagDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.type.Action;
import tv.every.delishkitchen.core.type.FromType;
import tv.every.delishkitchen.core.type.PremiumPortalCampaign;
import tv.every.delishkitchen.core.type.PremiumPortalCampaignParam;
import tv.every.delishkitchen.core.type.PremiumPortalFeature;
import tv.every.delishkitchen.core.type.Screen;

public final class MealMenusFragment extends Fragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final AnalyticsTracker analytics;
    /**
     * Created on first access with no locking; the navigation date argument is passed to it as its
     * Koin parameter.
     */
    private final Lazy calendarViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding asserts this, so reading it
     * outside that window throws.
     */
    private FragmentMealMenusBinding binding;
    /**
     * Assigned in onViewCreated; the scroll listener and the menus observer read it and throw an
     * uninitialized-property error if it is still unset.
     */
    private LinearLayoutManager linearLayoutManager;
    private MealMenusListAdapter mealMenusListAdapter;
    private final Lazy premiumPortal$delegate;
    /**
     * Built on every onViewCreated, but attached to the list only when the feature flag is off.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private final Lazy settings$delegate;
    /**
     * Parses the arguments bundle into MealMenusFragmentArgs on first access; the provider throws
     * if the fragment has no arguments.
     */
    private final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MealMenusFragmentArgs.class), new MealMenusFragment$ArgumentsProvider(this));

    public MealMenusFragment() {
        ParametersSupplier parametersSupplier = new ParametersSupplier();
        MealMenusFragment$FragmentProvider fragmentProvider = new MealMenusFragment$FragmentProvider(this);
        // Passing the fragment as owner keeps the view model in this fragment's own ViewModelStore
        // rather than the activity's; the null qualifier and null extras select the default
        // definition and the default creation extras.
        this.calendarViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MealMenusFragment$CalendarViewModelFactory(this, null, fragmentProvider, null, parametersSupplier));
        this.analytics = AnalyticsTracker.Companion.getInstance();
        // The router and flag lookups use a synchronized lazy, so each is fetched once even if two
        // threads read it first at the same time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.premiumPortal$delegate = LazyKt.lazy(mode, new MealMenusFragment$PremiumPortalFactory(this, null, null));
        this.settings$delegate = LazyKt.lazy(mode, new MealMenusFragment$SettingsFactory(this, null, null));
    }

    /**
     * Static bridges that let the nested observer and supplier classes reach this fragment's
     * private members.
     */
    public static final MealMenusFragmentArgs access$getArgs(MealMenusFragment mealMenusFragment) {
        return mealMenusFragment.getArgs();
    }

    public static final FragmentMealMenusBinding access$getBinding(MealMenusFragment mealMenusFragment) {
        return mealMenusFragment.getBinding();
    }

    public static final LinearLayoutManager access$getLinearLayoutManager$p(MealMenusFragment mealMenusFragment) {
        return mealMenusFragment.linearLayoutManager;
    }

    public static final MealMenusListAdapter access$getMealMenusListAdapter$p(MealMenusFragment mealMenusFragment) {
        return mealMenusFragment.mealMenusListAdapter;
    }

    public static final MealMenuCalendarViewModel access$getCalendarViewModel(MealMenusFragment mealMenusFragment) {
        return mealMenusFragment.getCalendarViewModel();
    }

    private final DealsReceiptRouter getPremiumPortal() {
        return (DealsReceiptRouter) this.premiumPortal$delegate.getValue();
    }

    private final FeatureFlags getSettings() {
        return (FeatureFlags) this.settings$delegate.getValue();
    }

    private final MealMenuCalendarViewModel getCalendarViewModel() {
        return (MealMenuCalendarViewModel) this.calendarViewModel.getValue();
    }

    /**
     * Opens a date picker seeded with the currently selected date string; confirming a day goes
     * through DateChangeListener to the view model.
     */
    private static final void onDatePickerClick(MealMenusFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String str = fragment.getCalendarViewModel().getSelectedDate();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        MaterialDatePicker build = DatePickerHelper.createDatePicker(requireContext, str);
        // The helper may return null; then no listener is added and no picker is shown.
        if (build != null) {
            Function1 listener = new MealMenusFragment$DateChangeListener(fragment);
            build.addOnPositiveButtonClickListener(selection -> onDateSelected(listener, selection));
        }
        if (build != null) {
            // Shown on the child fragment manager under a fixed tag, so the dialog is tied to this
            // fragment rather than the activity.
            build.show(fragment.getChildFragmentManager(), "tag_date_picker");
        }
    }

    /**
     * Forwards the picker's selection, a Long of milliseconds, to the wrapped listener.
     */
    private static final void onDateSelected(Function1 function, Object selection) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(selection);
    }

    private final MealMenusFragmentArgs getArgs() {
        return (MealMenusFragmentArgs) this.args$delegate.getValue();
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView,
     * because binding is null then.
     */
    private final FragmentMealMenusBinding getBinding() {
        FragmentMealMenusBinding fragmentMealMenusBinding = this.binding;
        Intrinsics.checkNotNull(fragmentMealMenusBinding);
        return fragmentMealMenusBinding;
    }

    /**
     * Opens the premium portal with the promo-campaign feature, the meal-menu trial campaign and
     * the popup free-trial campaign parameter, and leaves every other parameter at its default.
     */
    private static final void onPremiumTrialClick(MealMenusFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DealsReceiptRouter premiumPortal = fragment.getPremiumPortal();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        premiumPortal.openPremiumPortal(requireContext, new PremiumPortalParams(PremiumPortalFeature.PROMO_CAMPAIGN.getFeature(), null, null, null, PremiumPortalCampaign.MEAL_MENU_TRIAL.getCampaign(), PremiumPortalCampaignParam.MEAL_MENU_POPUP_FREE_TRIAL.getCampaignParam(), null, null, null, null, null, null, null, null, null, null, null, null, 262094, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy; any late callback that calls
        // getBinding after this throws.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the resume and a screen view for the meal-menu calendar each time the fragment
        // returns to the foreground.
        this.analytics.trackResume();
        AnalyticsTracker.trackScreen$default(this.analytics, AnalyticsScreen.MEAL_MENU_CALENDAR, null, 2, null);
        new AnalyticsTracker.ScreenEvent(Screen.MEAL_MENU_CALENDER, "", Action.NONE, "");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Returns early when detached; then nothing is wired and no observers are registered for
        // this view.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The feature flag switches the adapter, the item decoration and the scroll header
        // behavior, and it is read separately for each of them.
        this.mealMenusListAdapter = new MealMenusListAdapter(getCalendarViewModel(), getSettings().isEnabled());
        this.linearLayoutManager = new LinearLayoutManager(context);
        // Shows the header once the first visible item is past the view model's threshold, hides it otherwise.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = MealMenusFragment.this.linearLayoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                    linearLayoutManager = null;
                }
                // Example: with a threshold of 2, first positions 0 to 2 hide the header and
                // position 3 shows it; an empty list reports NO_POSITION, which is -1, and so also
                // hides it.
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View headerView = MealMenusFragment.this.getBinding().scrollHeader;
                // The threshold is read from the view model on every scroll, so it can change
                // without rebinding the listener.
                if (findFirstVisibleItemPosition <= MealMenusFragment.this.getCalendarViewModel().getScrollThreshold()) {
                    Intrinsics.checkNotNull(headerView);
                    // 4 is INVISIBLE; the early return keeps the hide animation from restarting on
                    // every scroll event.
                    if (headerView.getVisibility() == 4) {
                        return;
                    }
                    headerView.setVisibility(4);
                    headerView.startAnimation(AnimationUtils.loadAnimation(context, MenuAnim.hide));
                    return;
                }
                if (findFirstVisibleItemPosition > MealMenusFragment.this.getCalendarViewModel().getScrollThreshold()) {
                    Intrinsics.checkNotNull(headerView);
                    // 0 is VISIBLE; as above, the fade-in plays only when the header changes from
                    // hidden to shown.
                    if (headerView.getVisibility() == 0) {
                        return;
                    }
                    headerView.setVisibility(0);
                    headerView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                }
            }
        };
        RecyclerView recyclerView = getBinding().recyclerView;
        MealMenusListAdapter mealMenusListAdapter = this.mealMenusListAdapter;
        LinearLayoutManager linearLayoutManager = null;
        if (mealMenusListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mealMenusListAdapter");
            mealMenusListAdapter = null;
        }
        recyclerView.setAdapter(mealMenusListAdapter);
        LinearLayoutManager linearLayoutManager2 = this.linearLayoutManager;
        if (linearLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        } else {
            linearLayoutManager = linearLayoutManager2;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new MealMenuItemDecoration(context, getSettings().isEnabled()));
        // With the flag on, no scroll listener is added, so the header keeps the visibility the
        // layout gives it.
        if (!getSettings().isEnabled()) {
            RecyclerView.OnScrollListener onScrollListener = this.scrollListener;
            if (onScrollListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
                onScrollListener = null;
            }
            recyclerView.addOnScrollListener(onScrollListener);
        }
        getBinding().premiumTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                MealMenusFragment.onPremiumTrialClick(MealMenusFragment.this, clickedView);
            }
        });
        LiveData<String> dateLiveData = getCalendarViewModel().getDateLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each observer is bound to the view lifecycle, so its subscription ends with the view and
        // a recreated view subscribes afresh without duplicates.
        dateLiveData.observe(viewLifecycleOwner, new MealMenusFragment$FunctionObserver(new DateBinder(this)));
        // Tapping the date heading opens the picker; the chosen day returns through the view
        // model, and the date observer above relabels the heading.
        getBinding().dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                MealMenusFragment.onDatePickerClick(MealMenusFragment.this, clickedView);
            }
        });
        LiveData<Boolean> loadingLiveData = getCalendarViewModel().getLoadingLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // A true value shows the progress view and false hides it; the separate hide-progress
        // event below also hides it.
        loadingLiveData.observe(viewLifecycleOwner2, new MealMenusFragment$FunctionObserver(new LoadingObserver(this)));
        LiveData<Resource<String>> messageLiveData = getCalendarViewModel().getMessageLiveData();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // Messages are anchored on the root view passed into onViewCreated.
        messageLiveData.observe(viewLifecycleOwner3, new MealMenusFragment$FunctionObserver(new MealMenusFragment$MessageSnackbarHandler(view)));
        LiveData<Unit> hideProgressLiveData = getCalendarViewModel().getHideProgressLiveData();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        hideProgressLiveData.observe(viewLifecycleOwner4, new MealMenusFragment$FunctionObserver(new HideProgressObserver(this)));
        LiveData<Resource<Triple<WeeklyMealMenuDto, DailyMealMenuDto, FromType>>> dailyMenuLiveData = getCalendarViewModel().getDailyMenuLiveData();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        // A daily menu event navigates to the daily menu screen; the tag event below navigates to
        // the tag screen.
        dailyMenuLiveData.observe(viewLifecycleOwner5, new MealMenusFragment$FunctionObserver(new DailyMenuObserver()));
        LiveData<Resource<MealMenuTagDto>> menuTagLiveData = getCalendarViewModel().getMenuTagLiveData();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        menuTagLiveData.observe(viewLifecycleOwner6, new MealMenusFragment$FunctionObserver(new MealMenuTagObserver()));
        LiveData menusLiveData = getCalendarViewModel().getMenusLiveData();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        menusLiveData.observe(viewLifecycleOwner7, new MealMenusFragment$FunctionObserver(new MenusObserver()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        this.binding = FragmentMealMenusBinding.inflate(inflater, viewGroup, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /** Supplies the navigation argument as the calendar view model's parameter. */
    final class ParametersSupplier extends Lambda implements Function0 {
        ParametersSupplier() {
            super(0);
        }

        @Override
        public final ParametersHolder invoke() {
            // Reading args here parses the arguments bundle, so the view model cannot be created
            // for a fragment that has no arguments.
            return ParametersHolderKt.parametersOf(MealMenusFragment.access$getArgs(MealMenusFragment.this).getDate());
        }
    }

    /**
     * Navigates to the daily menu screen when the view model emits a week, a day and a source type
     * together.
     */
    final class DailyMenuObserver extends Lambda implements Function1 {
        DailyMenuObserver() {
            super(1);
        }

        public final void invoke(Resource<? extends Triple<WeeklyMealMenuDto, DailyMealMenuDto, FromType>> resource) {
            if (resource == null) {
                return;
            }
            Triple data = resource.getData();
            if (data != null) {
                MealMenusFragment mealMenusFragment = MealMenusFragment.this;
                WeeklyMealMenuDto weeklyMealMenuDto = (WeeklyMealMenuDto) data.getFirst();
                DailyMealMenuDto dailyMealMenuDto = (DailyMealMenuDto) data.getSecond();
                FromType fromType = (FromType) data.getThird();
                // The day's position is its index in the week's daily menus: a day stored third
                // passes 2, and a day missing from the list passes -1 because indexOf finds
                // nothing. The selected date is passed along with the week id, source type and
                // description.
                NavDirections nav = MealMenusFragmentDirections.Companion.actionToDailyMealMenu(weeklyMealMenuDto.getId(), weeklyMealMenuDto.getDailyMealMenus().indexOf(dailyMealMenuDto), fromType, weeklyMealMenuDto.getDescription(), MealMenusFragment.access$getCalendarViewModel(mealMenusFragment).getSelectedDate());
                FragmentActivity activity = mealMenusFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Looks up the nav controller from the activity's nav host rather than from this
                // fragment, so navigation happens in the host's graph.
                Navigation.findNavController(activity, MenuId.navHostFragment).navigate(nav);
            }
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Resource) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no members; it is referenced only by the static instance field above.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Navigates to the tag screen with the tag's id, its name and the current selected date
     * whenever a tag resource carries data; resources without data are ignored.
     */
    final class MealMenuTagObserver extends Lambda implements Function1 {
        MealMenuTagObserver() {
            super(1);
        }

        public final void invoke(Resource<MealMenuTagDto> resource) {
            if (resource == null) {
                return;
            }
            MealMenuTagDto data = resource.getData();
            if (data != null) {
                MealMenusFragment mealMenusFragment = MealMenusFragment.this;
                NavDirections nav = MealMenusFragmentDirections.Companion.actionToMealMenuTag(data.getId(), data.getName(), MealMenusFragment.access$getCalendarViewModel(mealMenusFragment).getSelectedDate());
                FragmentActivity activity = mealMenusFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Navigation.findNavController(activity, MenuId.navHostFragment).navigate(nav);
            }
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Resource) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Hides the progress view on every signal (8 is GONE); the Unit payload is ignored.
     */
    static final class HideProgressObserver extends Lambda implements Function1 {
        final MealMenusFragment this$0;

        HideProgressObserver(MealMenusFragment mealMenusFragment) {
            super(1);
            this.this$0 = mealMenusFragment;
        }

        public final void invoke(Unit unit) {
            this.this$0.getBinding().progressView.setVisibility(8);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Relabels the date heading from the view model's date string, parsed with the formatter's
     * default pattern and shown with the month-day-weekday pattern below.
     */
    static final class DateBinder extends Lambda implements Function1 {
        final MealMenusFragment $this_run;

        DateBinder(MealMenusFragment mealMenusFragment) {
            super(1);
            this.$this_run = mealMenusFragment;
        }

        public final void invoke(String str) {
            TextView textView = MealMenusFragment.access$getBinding(this.$this_run).dateText;
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            // A null date string throws here instead of clearing the label.
            Intrinsics.checkNotNull(str);
            Date date = DateFormatter.parse$default(dateFormatter, str, null, 2, null);
            // A string that fails to parse clears the heading rather than leaving the old date in
            // place.
            textView.setText(date != null ? dateFormatter.formatPattern(date, "MM月dd日 E") : null);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }
    }

    static final class LoadingObserver extends Lambda implements Function1 {
        final MealMenusFragment this$0;

        LoadingObserver(MealMenusFragment mealMenusFragment) {
            super(1);
            this.this$0 = mealMenusFragment;
        }

        public final void invoke(Boolean bool) {
            if (bool == null) {
                return;
            }
            // 0 is VISIBLE and 8 is GONE; a null value leaves the progress view unchanged.
            this.this$0.getBinding().progressView.setVisibility(bool.booleanValue() ? 0 : 8);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes each non-null paged list of menus to the list adapter's W method; a null emission is
     * skipped.
     */
    final class MenusObserver extends Lambda implements Function1 {
        MenusObserver() {
            super(1);
        }

        public final void invoke(PagedList mealMenuItems) {
            if (mealMenuItems == null) {
                return;
            }
            PagedListAdapter mealMenuListAdapterBase = MealMenusFragment.this.mealMenusListAdapter;
            if (mealMenuListAdapterBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mealMenusListAdapter");
                mealMenuListAdapterBase = null;
            }
            mealMenuListAdapterBase.W(mealMenuItems);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PagedList) obj);
            return Unit.INSTANCE;
        }
    }
}
