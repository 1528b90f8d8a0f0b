/*
 * Shows the meal-menu calendar screen: a paged RecyclerView of menus fed by MealMenuTopViewModel,
 * a date subtitle that opens a date picker, a trial button, and a card that fades in and out while
 * non-premium users scroll. The view model, analytics tracker, router and CommonPrefs are resolved
 * lazily through Koin, and the view model is seeded with the date string from the fragment
 * arguments. onViewCreated connects the views to the view model: clicks and picker results flow
 * into it, and LiveData observers bound to the view lifecycle push its loading, error, date,
 * paging and selection events back into the views or into navigation. The binding exists only
 * between onCreateView and onDestroyView.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.menus;

import databinding.FragmentMealMenusBinding;
import chips.DateRangeHelper;
import app.core.DateUtils;
import app.ui.decor.MealMenuDecoration;
import app.menu3.MealMenuDirections;
import util.once.SingleUseHolder;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.mealmenu.ui.MealMenuTopViewModel;
import app.mealmenu.ui.MealMenusAdapter;
import app.mealmenu.ui.MealMenusFragmentArgs;
import app.menu.FavoriteCampaignKind;
import app.menu.PopupCategory;
import app.menu.ScreenKey;
import app.menu.ScreenName;
import app.menu.TapAction;
import navigation.AppRouter;
import app.param.PremiumLandingPageParams;
import app.history2.CommonPrefs;
import res.Anims;
import app.res.ViewIds;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.Unit;

import com.google.android.material.datepicker.MaterialDatePicker;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import java.util.Date;

import androidx.paging.PagedList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.MealMenuTagDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType;

/**
 * Fragment that shows a list of meal menus.
 */
public final class MealMenusFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private FragmentMealMenusBinding binding;
    /**
     * Created in onViewCreated and read by the paged-list observer, which submits each new
     * PagedList to it.
     */
    private MealMenusAdapter mealMenusListAdapter;
    /**
     * Shared by the RecyclerView and the scroll listener, which asks it for the first visible
     * position.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built in every onViewCreated, but attached to the list only for non-premium users.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Parses MealMenusFragmentArgs from the arguments Bundle on first access and caches the
     * result. The bundle comes from FragmentArgumentsProvider, which throws if no arguments were
     * set.
     */
    private final NavArgsLazy activityViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MealMenusFragmentArgs.class), new FragmentArgumentsProvider(this));

    /**
     * The first call to getMealMenuViewModel runs MealMenuViewModelProvider, which reads the
     * fragment arguments, so the arguments must be in place before then.
     */
    private final Lazy mealMenuViewModel;

    private final Lazy analytics;

    private final Lazy premiumNavigator;

    /**
     * Holds the CommonPrefs instance whose isPremium flag decides the adapter mode, the list
     * decoration and whether the scroll listener is attached.
     */
    private final Lazy userRepository;

    public MealMenusFragment() {
        // The view model is created with the date passed in the fragment arguments.
        Function0 parametersProducer = new Function0() {
            @Override
            public final ParametersHolder invoke() {
                // When this producer runs, the date string is read from the parsed arguments. A
                // fragment without arguments therefore fails here with the IllegalStateException
                // from FragmentArgumentsProvider.
                return ParametersHolderKt.parametersOf(MealMenusFragment.getActivityViewModelOf(MealMenusFragment.this).getDateString());
            }
        };
        // Supplies this fragment as the ViewModelStoreOwner, so the view model is scoped to this
        // fragment and not to its activity.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // NONE skips locking, so a concurrent first access to the view model is not guarded.
        this.mealMenuViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new MealMenuViewModelProvider(this, null, ownerProducer, null, parametersProducer));
        // SYNCHRONIZED makes each Koin lookup below happen at most once, even if several threads
        // touch it first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analytics = LazyKt.lazy(mode, new AnalyticsProvider(this, null, null));
        this.premiumNavigator = LazyKt.lazy(mode, new PremiumNavigatorProvider(this, null, null));
        this.userRepository = LazyKt.lazy(mode, new UserRepositoryProvider(this, null, null));
    }

    /**
     * Bridges the picker's listener lambda to a Kotlin function; the null check rejects a missing
     * function before invoking it.
     */
    private static void invokeFunction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Static accessors like this one let the inner observers, the scroll listener and
     * DatePickedCallback reach this fragment's private state.
     */
    public static final MealMenusFragmentArgs getActivityViewModelOf(MealMenusFragment $this$activityViewModelOf) {
        return $this$activityViewModelOf.getActivityViewModel();
    }

    public static final FragmentMealMenusBinding getBindingOf(MealMenusFragment $this$bindingOf) {
        return $this$bindingOf.getBinding();
    }

    /**
     * Returns the raw field, which stays null until onViewCreated assigns it.
     */
    public static final LinearLayoutManager getLinearLayoutManagerOf(MealMenusFragment $this$linearLayoutManagerOf) {
        return $this$linearLayoutManagerOf.linearLayoutManager;
    }

    public static final MealMenusAdapter getMealMenusListAdapterOf(MealMenusFragment $this$mealMenusListAdapterOf) {
        return $this$mealMenusListAdapterOf.mealMenusListAdapter;
    }

    public static final MealMenuTopViewModel getMealMenuViewModelOf(MealMenusFragment $this$mealMenuViewModelOf) {
        return $this$mealMenuViewModelOf.getMealMenuViewModel();
    }

    private final MealMenusFragmentArgs getActivityViewModel() {
        return (MealMenusFragmentArgs) this.activityViewModel.getValue();
    }

    private final FragmentMealMenusBinding getBinding() {
        FragmentMealMenusBinding binding = this.binding;
        // Throws if called before onCreateView or after onDestroyView, when binding is null.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final CommonPrefs getUserRepository() {
        return (CommonPrefs) this.userRepository.getValue();
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analytics.getValue();
    }

    private final MealMenuTopViewModel getMealMenuViewModel() {
        return (MealMenuTopViewModel) this.mealMenuViewModel.getValue();
    }

    private final AppRouter getPremiumNavigator() {
        return (AppRouter) this.premiumNavigator.getValue();
    }

    /**
     * Opens the login flow with landing-page parameters that name the promo campaign category, the
     * meal-menu trial screen key and the free-trial popup campaign kind. Every other parameter is
     * left null.
     */
    private static final void onPremiumTrialClick(MealMenusFragment $this$onPremiumTrialClick, View view) {
        Intrinsics.checkNotNullParameter($this$onPremiumTrialClick, "this$0");
        AppRouter router = $this$onPremiumTrialClick.getPremiumNavigator();
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        Context context = $this$onPremiumTrialClick.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        PremiumLandingPageParams params = new PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.getValue(), null, null,
                null, ScreenKey.MEAL_MENU_TRIAL.getKey(), FavoriteCampaignKind.MEAL_MENU_POPUP_FREE_TRIAL.getValue(), null, null, null,
                null, null, null, null, null, null, null, null,
                131022, null);
        router.openLoginWith(context, params);
    }

    /**
     * Opens a date picker seeded with the view model's current date. Confirming a date runs
     * DatePickedCallback, which stores the date back into the view model, and the selectedDate
     * observer then updates the subtitle.
     */
    private static final void onDatePickerClick(final MealMenusFragment $this$onDatePickerClick, View view) {
        Intrinsics.checkNotNullParameter($this$onDatePickerClick, "this$0");
        // getCurrentDate supplies the picker's initial date, and it is also the date that both
        // navigation events pass on.
        String currentDate = $this$onDatePickerClick.getMealMenuViewModel().getCurrentDate();
        Context context = $this$onDatePickerClick.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // createDatePicker can return null; in that case no listener is added and nothing is
        // shown.
        MaterialDatePicker picker = DateRangeHelper.createDatePicker(context, currentDate);
        if (picker != null) {
            final Function1 callback = new DatePickedCallback($this$onDatePickerClick);
            // The listener receives the picker's selection and forwards it to DatePickedCallback
            // through invokeFunction.
            picker.addOnPositiveButtonClickListener(value -> invokeFunction(callback, value));
        }

        if (picker != null) {
            // Shown in the child fragment manager under a fixed tag, so the dialog belongs to this
            // fragment rather than to the activity.
            picker.show($this$onDatePickerClick.getChildFragmentManager(), "tag_date_picker");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through the fragment's own layout inflater without attaching to the container;
        // the root becomes the fragment's view.
        this.binding = FragmentMealMenusBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree. The view lifecycle owner has already reached DESTROYED before
        // onDestroyView runs, so the LiveData observers bound to it are removed and none of them
        // reads the cleared binding.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics events fire on every resume, so returning to this screen from another one
        // is tracked again.
        this.getAnalytics().trackViewedMealMenuCalendar();
        AnalyticsTracker.trackScreenView$default(this.getAnalytics(), AppScreen.MEAL_MENU_CALENDAR, null, 2, null);
        new AnalyticsTracker.Referrer(ScreenName.MEAL_MENU_CALENDER, "", TapAction.NONE, "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getContext is null when the fragment is detached; the view is then left with no adapter,
        // listeners or observers.
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        // The premium flag is passed as a value read once, at view creation.
        this.mealMenusListAdapter = new MealMenusAdapter(getMealMenuViewModel(), getUserRepository().isPremium());
        this.linearLayoutManager = new LinearLayoutManager(context);
        // Hides the card while the scroll position is within the weekly menus and shows it again below them.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = getLinearLayoutManagerOf(MealMenusFragment.this);
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                    manager = null;
                }

                // findFirstVisibleItemPosition returns NO_POSITION (-1) for an empty list, which
                // falls into the hiding branch whenever the weekly menu count is not negative.
                int position = manager.findFirstVisibleItemPosition();
                View cardView = getBindingOf(MealMenusFragment.this).cardView;
                MealMenusFragment fragment = MealMenusFragment.this;
                // Positions up to and including the weekly menu count hide the card. For example,
                // with a count of 3, first visible positions 0 to 3 hide it and position 4 onward
                // shows it.
                if (position <= getMealMenuViewModelOf(fragment).getWeeklyMenuCount()) {
                    Intrinsics.checkNotNullExpressionValue(cardView, "onScrolled$lambda$0");
                    // INVISIBLE keeps the card's layout space. Returning early
                    // stops the fade from restarting on every scroll event.
                    if (cardView.getVisibility() == View.INVISIBLE) {
                        return;
                    }
                    cardView.setVisibility(View.INVISIBLE);
                    // The animation is loaded fresh on each change of state; the early returns
                    // keep this to one load per transition.
                    cardView.startAnimation(AnimationUtils.loadAnimation(context, Anims.fadeOut));
                } else if (position > getMealMenuViewModelOf(fragment).getWeeklyMenuCount()) {
                    Intrinsics.checkNotNullExpressionValue(cardView, "onScrolled$lambda$0");
                    // The same early return keeps the fade-in from replaying
                    // while the card is already shown.
                    if (cardView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    cardView.setVisibility(View.VISIBLE);
                    // The fade-in uses the platform's built-in fade animation, while the fade-out
                    // above uses the app's own resource.
                    cardView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                }

            }
        };
        RecyclerView recyclerView = this.getBinding().recyclerView;
        MealMenusAdapter adapter = this.mealMenusListAdapter;
        RecyclerView.OnScrollListener listener = null;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mealMenusListAdapter");
            adapter = null;
        }

        // The adapter and layout manager are set before any observer is registered, so the first
        // PagedList that is delivered has a list to render into.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = this.linearLayoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
            layoutManager = null;
        }

        recyclerView.setLayoutManager(layoutManager);
        // The decoration receives the same premium flag as the adapter.
        recyclerView.addItemDecoration(new MealMenuDecoration(context, this.getUserRepository().isPremium()));
        // Premium users get no scroll listener, so the card keeps whatever visibility the layout
        // gives it.
        if (!this.getUserRepository().isPremium()) {
            RecyclerView.OnScrollListener currentListener = this.scrollListener;
            if (currentListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
            } else {
                listener = currentListener;
            }

            recyclerView.addOnScrollListener(listener);
        }

        final MealMenusFragment fragment = this;
        // The trial button routes to onPremiumTrialClick, which opens the login landing page.
        this.getBinding().actionButton.setOnClickListener(clicked -> onPremiumTrialClick(fragment, clicked));
        LiveData selectedDate = this.getMealMenuViewModel().getSelectedDate();
        LifecycleOwner dateOwner = this.getViewLifecycleOwner();
        Function1 dateObserver = new Function1() {
            public final void showDate(String dateString) {
                TextView dateText = getBindingOf(MealMenusFragment.this).subtitleText;
                DateUtils dateUtils = DateUtils.instance;
                Intrinsics.checkNotNullExpressionValue(dateString, "dateString");
                // When parsing yields null, setText below receives null and the subtitle becomes
                // empty.
                Date date = DateUtils.parseDateWithDefaults(dateUtils, dateString, null, 2, null);
                dateText.setText(date != null ? dateUtils.formatDate(date, "MM月dd日 E") : null);
            }

            @Override
            public Object invoke(Object value) {
                this.showDate((String) value);
                return Unit.INSTANCE;
            }
        };
        // Bound to the view lifecycle owner, so updates reach the subtitle only while this view
        // exists, and a recreated view subscribes again.
        selectedDate.observe(dateOwner, new FunctionObserver(dateObserver));
        // Tapping the date subtitle opens the date picker.
        this.getBinding().subtitleText.setOnClickListener(clicked -> onDatePickerClick(fragment, clicked));
        LiveData isLoading = this.getMealMenuViewModel().isLoading();
        LifecycleOwner loadingOwner = this.getViewLifecycleOwner();
        Function1 loadingObserver = new Function1() {
            public final void showLoading(Boolean loading) {
                // A null loading value leaves the progress bar as it is.
                if (loading == null) {
                    return;
                }
                // GONE rather than INVISIBLE lets the layout reclaim the bar's space while nothing
                // is loading.
                getBindingOf(MealMenusFragment.this).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object value) {
                this.showLoading((Boolean) value);
                return Unit.INSTANCE;
            }
        };
        isLoading.observe(loadingOwner, new FunctionObserver(loadingObserver));
        LiveData errorEvent = this.getMealMenuViewModel().getErrorEvent();
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        // Error messages appear as a Snackbar anchored on the fragment's root view.
        SnackbarMessageObserver messageObserver = new SnackbarMessageObserver(view);
        errorEvent.observe(errorOwner, new FunctionObserver(messageObserver));
        LiveData networkState = this.getMealMenuViewModel().getNetworkState();
        LifecycleOwner networkOwner = this.getViewLifecycleOwner();
        Function1 networkObserver = new Function1() {
            public final void hideLoading(Unit unit) {
                // Any networkState emission hides the progress bar, whatever value it carries.
                getBindingOf(MealMenusFragment.this).progressBar.setVisibility(View.GONE);
            }

            @Override
            public Object invoke(Object value) {
                this.hideLoading((Unit) value);
                return Unit.INSTANCE;
            }
        };
        networkState.observe(networkOwner, new FunctionObserver(networkObserver));
        LiveData weeklySelected = this.getMealMenuViewModel().getWeeklyMealMenuSelected();
        LifecycleOwner weeklyOwner = this.getViewLifecycleOwner();
        Function1 weeklyObserver = new Function1() {
            public final void openWeeklyMealMenu(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                // takeOnce hands out the Triple of weekly menu, daily menu and FromType; a null
                // result skips navigation.
                Triple selection = (Triple) holder.takeOnce();
                if (selection != null) {
                    MealMenusFragment current = MealMenusFragment.this;
                    WeeklyMealMenuDto weeklyMenu = (WeeklyMealMenuDto) selection.getFirst();
                    DailyMealMenuDto dailyMenu = (DailyMealMenuDto) selection.getSecond();
                    FromType fromType = (FromType) selection.getThird();
                    // The day index is the daily menu's position in the weekly menu's list. For
                    // example, the third daily menu gives 2, and a menu that is not in the list
                    // gives -1, as List.indexOf returns.
                    NavDirections directions = MealMenuDirections.Companion.actionMenuCreatePremiumTheme(weeklyMenu.getId(),
                            weeklyMenu.getDailyMealMenus().indexOf(dailyMenu), fromType, weeklyMenu.getDescription(),
                            MealMenusFragment.getMealMenuViewModelOf(current).getCurrentDate());
                    FragmentActivity activity = current.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Navigation uses the controller found from the activity's navHostFragment
                    // view, not one looked up from this fragment.
                    Navigation.findNavController(activity, ViewIds.navHostFragment).navigate(directions);
                }
            }

            @Override
            public Object invoke(Object value) {
                this.openWeeklyMealMenu((SingleUseHolder) value);
                return Unit.INSTANCE;
            }
        };
        weeklySelected.observe(weeklyOwner, new FunctionObserver(weeklyObserver));
        LiveData tagSelected = this.getMealMenuViewModel().getMealMenuTagSelected();
        LifecycleOwner tagOwner = this.getViewLifecycleOwner();
        Function1 tagObserver = new Function1() {
            public final void openMealMenuTag(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                // A null tag from takeOnce skips navigation.
                MealMenuTagDto tag = (MealMenuTagDto) holder.takeOnce();
                if (tag != null) {
                    MealMenusFragment current = MealMenusFragment.this;
                    // Passes the tag id and name, plus the view model's current date, to the
                    // weekly-menu destination.
                    NavDirections directions = MealMenuDirections.Companion.actionMenuCreatePremiumWeekly(tag.getId(), tag.getName(),
                            MealMenusFragment.getMealMenuViewModelOf(current).getCurrentDate());
                    FragmentActivity activity = current.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Navigation.findNavController(activity, ViewIds.navHostFragment).navigate(directions);
                }
            }

            @Override
            public Object invoke(Object value) {
                this.openMealMenuTag((SingleUseHolder) value);
                return Unit.INSTANCE;
            }
        };
        tagSelected.observe(tagOwner, new FunctionObserver(tagObserver));
        LiveData pagedList = this.getMealMenuViewModel().getPagedList();
        LifecycleOwner pagedListOwner = this.getViewLifecycleOwner();
        Function1 pagedListObserver = new Function1() {
            // A null list is ignored; each non-null PagedList is handed to the adapter through
            // submitList.
            public final void submitPagedList(PagedList list) {
                if (list == null) {
                    return;
                }
                MealMenusAdapter listAdapter = getMealMenusListAdapterOf(MealMenusFragment.this);
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mealMenusListAdapter");
                    listAdapter = null;
                }

                listAdapter.submitList(list);
            }

            @Override
            public Object invoke(Object value) {
                this.submitPagedList((PagedList) value);
                return Unit.INSTANCE;
            }
        };
        pagedList.observe(pagedListOwner, new FunctionObserver(pagedListObserver));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
