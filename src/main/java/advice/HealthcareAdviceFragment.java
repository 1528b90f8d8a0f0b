/*
 * Shows one date's healthcare advice in a RecyclerView and measures how long the screen and each
 * meal section stay visible. The constructor wires lazy lookups for the date and tab arguments,
 * Koin-provided services, the activity-scoped view model and the adapter, plus two listeners the
 * adapter calls back into. onViewCreated attaches the list, subscribes to the view model's
 * LiveData streams and starts the fetch, and each stream adds one kind of content to the adapter.
 * The shown and hidden callbacks build up per-section seconds, and onDestroyView closes any open
 * intervals, reports one analytics event and zeroes the totals.
 */
package advice;

import app.menu.BannerPlacement;
import app.menu.PopupCategory;
import app.menu.ScreenKey;
import app.binding6.FragmentHealthcareAdviceBinding;
import app.util.AddressCombiner;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;
import app.param.PremiumLandingPageParams;
import app.history2.CommonPrefs;
import app.resources.IdResources;
import app.resources.TextIds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tv.every.delishkitchen.core.model.healthcare.AdviceMessageDto;
import tv.every.delishkitchen.core.model.healthcare.HealthcareAdviceDto;
import tv.every.delishkitchen.core.model.healthcare.MessageDto;
import tv.every.delishkitchen.features.healthcare.ui.regist.HealthcareRegistrationActivity;

/**
 * Shows healthcare advice for one date and, in onDestroyView, reports to analytics how long the
 * screen and each meal section were visible.
 */
public final class HealthcareAdviceFragment extends Fragment {
    /**
     * Holds newInstance, the factory that puts the date and tab position into the arguments bundle
     * that the lazy argument delegates read back.
     */
    public static final Companion companion;
    /**
     * Non-null only from onCreateView until onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    private FragmentHealthcareAdviceBinding binding;
    /**
     * Each delegate below is resolved on its first get call, so the arguments, Koin lookups and
     * view model aren't touched until the fragment first needs them.
     */
    private final Lazy dateArg$delegate;
    private final Lazy healthRepository$delegate;
    private final Lazy userRepository$delegate;
    private final Lazy navigator$delegate;
    private final Lazy viewModel$delegate;
    private final Lazy tabPositionArg$delegate;
    private final Lazy adapter$delegate;
    /**
     * Set once when the fragment object is built, so the reported total time runs from
     * construction, not from view creation.
     */
    private Calendar screenStartTime;
    // Start of the current visibility of each section (null while hidden) and its accumulated visible seconds
    private Calendar breakfastStart;
    private Calendar lunchStart;
    private Calendar dinnerStart;
    private Calendar snackStart;
    private Calendar extraStart;
    private double breakfastSeconds;
    private double lunchSeconds;
    private double dinnerSeconds;
    private double snackSeconds;
    private double extraSeconds;
    /**
     * Receives premium, selection, link and visibility events from the adapter; the visibility
     * callbacks are what fill the section timers.
     */
    private final AdviceListener listener;
    private final RecommendEventListener keywordListener;

    static
    {
        companion = new Companion();
    }

    public HealthcareAdviceFragment() {
        // Throws NullPointerException when the fragment was created without a date argument, which
        // newInstance always supplies.
        dateArg$delegate = LazyKt.lazy(() -> {
            String date = requireArguments().getString("key_arg_date");
            Objects.requireNonNull(date);
            return date;
        });
        tabPositionArg$delegate = LazyKt.lazy(() -> requireArguments().getInt("key_arg_tab_position"));
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Koin lookups use synchronized lazies, so concurrent first reads resolve a single
        // instance.
        healthRepository$delegate = LazyKt.lazy(syncMode,
                () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
        userRepository$delegate = LazyKt.lazy(syncMode,
                () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
        navigator$delegate = LazyKt.lazy(syncMode,
                () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
        Function0 activityProvider = () -> {
            FragmentActivity activity = requireActivity();
            return activity;
        };
        // The view model comes from the host activity's ViewModelStore, not the fragment's, so it
        // outlives this fragment's view and keeps state such as the selected index across view
        // recreation.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProvider.invoke()).getViewModelStore();
            CreationExtras extras = getDefaultViewModelCreationExtras();
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(HealthcareAdviceViewModel.class);
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, scope, null);
        });
        // The premium and registration flags are read once, when the adapter is first built. The
        // lambda reads listener and keywordListener only then, after the constructor below has
        // assigned both fields.
        adapter$delegate = LazyKt.lazy(() -> new AdviceRecommendAdapter(getUserRepository().isPremium(),
                getUserRepository().hasHealthcarePremiumTrial(), getUserRepository().isHealthcareSkipRegist(),
                HealthcareAdviceFragment.this.listener, HealthcareAdviceFragment.this.keywordListener));
        Calendar startTime = Calendar.getInstance();
        this.screenStartTime = startTime;
        this.listener = new AdviceListener() {
            @Override
            public void onPremiumClicked() {
                AppRouter router = getNavigator();
                Context context = requireContext();
                // Passes the current date and the view model's selected index into the landing
                // page parameters, so that screen knows where it was opened from.
                router.openLoginWith(context, new PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.getValue(),
                        null, null, null, ScreenKey.HEALTHCARE.getKey(),
                        BannerPlacement.HEALTHCARE_ADVICE_BANNER.getValue(), null, null, null, null, null, null,
                        getDate(), getViewModel().getSelectedIndex(), null, null, null, 118734, null));
            }

            @Override
            public void onAdviceSelected(int position) {
                // Only records the chosen index in the view model; the list itself is redrawn by
                // the balanceUpdates observer.
                getViewModel().setSelectedIndex(position);
            }

            @Override
            public void onMoreClicked() {
                Context context = requireContext();
                // Opens the URL held in a string resource through an implicit ACTION_VIEW intent,
                // so any app that handles the link may take it.
                ContextCompat.startActivity(context, new Intent(Intent.ACTION_VIEW,
                        Uri.parse(context.getString(TextIds.moreInfoUrl))), null);
            }

            @Override
            public void onItemShown(int titleStringId) {
                // A start time is set only when none is open, so repeated shown calls for a
                // visible section keep the first start and no time is counted twice.
                if (titleStringId == IdResources.breakfastSection) {
                    if (breakfastStart == null) {
                        breakfastStart = Calendar.getInstance();
                    }
                } else if (titleStringId == IdResources.lunchSection) {
                    if (lunchStart == null) {
                        lunchStart = Calendar.getInstance();
                    }
                } else if (titleStringId == IdResources.dinnerSection) {
                    if (dinnerStart == null) {
                        dinnerStart = Calendar.getInstance();
                    }
                } else if (titleStringId == IdResources.snackSection) {
                    if (snackStart == null) {
                        snackStart = Calendar.getInstance();
                    }
                } else if (titleStringId == IdResources.extraSection && extraStart == null) {
                    extraStart = Calendar.getInstance();
                }
            }

            @Override
            public void onItemHidden(int titleStringId) {
                if (titleStringId == IdResources.breakfastSection) {
                    Calendar start = breakfastStart;
                    if (start != null) {
                        // Adds the elapsed milliseconds as fractional seconds; for example a start
                        // at 10,000 ms and a hide at 12,500 ms adds 2.5. A hide with no open start
                        // changes nothing.
                        breakfastSeconds = breakfastSeconds
                                + (double) (Calendar.getInstance().getTimeInMillis() - start.getTimeInMillis()) / 1000;
                        breakfastStart = null;
                    }
                } else if (titleStringId == IdResources.lunchSection) {
                    Calendar start = lunchStart;
                    if (start != null) {
                        lunchSeconds = lunchSeconds
                                + (double) (Calendar.getInstance().getTimeInMillis() - start.getTimeInMillis()) / 1000;
                        lunchStart = null;
                    }
                } else if (titleStringId == IdResources.dinnerSection) {
                    Calendar start = dinnerStart;
                    if (start != null) {
                        dinnerSeconds = dinnerSeconds
                                + (double) (Calendar.getInstance().getTimeInMillis() - start.getTimeInMillis()) / 1000;
                        dinnerStart = null;
                    }
                } else if (titleStringId == IdResources.snackSection) {
                    Calendar start = snackStart;
                    if (start != null) {
                        snackSeconds = snackSeconds
                                + (double) (Calendar.getInstance().getTimeInMillis() - start.getTimeInMillis()) / 1000;
                        snackStart = null;
                    }
                } else if (titleStringId == IdResources.extraSection) {
                    Calendar start = extraStart;
                    if (start != null) {
                        extraSeconds = extraSeconds
                                + (double) (Calendar.getInstance().getTimeInMillis() - start.getTimeInMillis()) / 1000;
                        extraStart = null;
                    }
                }
            }
        };
        // Opens the clicked recommendation keyword through the router's openLink.
        this.keywordListener = new RecommendEventListener() {
            @Override
            public void onRecommendClicked(String keyword) {
                AppRouter router = getNavigator();
                Context context = requireContext();
                router.openLink(context, keyword);
            }
        };
    }

    private final AdviceRecommendAdapter getAdapter() {
        return (AdviceRecommendAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Fails fast with NullPointerException when called before onCreateView or after onDestroyView.
     */
    private final FragmentHealthcareAdviceBinding getBinding() {
        FragmentHealthcareAdviceBinding binding = this.binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    private final CommonPrefs getUserRepository() {
        return (CommonPrefs) this.userRepository$delegate.getValue();
    }

    private final String getDate() {
        return (String) this.dateArg$delegate.getValue();
    }

    private final AnalyticsTracker getHealthRepository() {
        return (AnalyticsTracker) this.healthRepository$delegate.getValue();
    }

    private final AppRouter getNavigator() {
        return (AppRouter) this.navigator$delegate.getValue();
    }

    private final HealthcareAdviceViewModel getViewModel() {
        return (HealthcareAdviceViewModel) this.viewModel$delegate.getValue();
    }

    private final int getTabPosition() {
        // The lazy holds a boxed Integer from getInt, which returns 0 when the key is absent.
        return ((Number) this.tabPositionArg$delegate.getValue()).intValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and without attaching to container; the
        // fragment manager adds the returned root.
        this.binding = FragmentHealthcareAdviceBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the old view be collected. Everything below uses only
        // view model, prefs and timer state, not the view.
        this.binding = null;
        // Collects the keyword string of each current recommendation; it stays empty when the view
        // model has no list or the list has no items.
        ArrayList keywords = new ArrayList();
        HealthcareKeywordAdapter.KeywordList keywordList = this.getViewModel().getRecommendList();
        if (keywordList != null) {
            List items = keywordList.getItems();
            if (items != null) {
                for (HealthcareKeywordAdapter.KeywordItem item : (List<HealthcareKeywordAdapter.KeywordItem>) items) {
                    keywords.add(item.getKeyword());
                }
            }
        }

        // Wall-clock seconds since construction, as a double; 90,250 ms gives 90.25.
        double totalSeconds = (double) (Calendar.getInstance().getTimeInMillis() - this.screenStartTime
                .getTimeInMillis()) / (double) 1000;
        // A section still on screen has an open start time, so its running interval is closed here
        // the same way onItemHidden would close it. Without this, time for sections visible at
        // teardown would be lost.
        Calendar start = this.breakfastStart;
        if (start != null) {
            this.breakfastSeconds += (double) (Calendar.getInstance().getTimeInMillis() - start
                    .getTimeInMillis()) / (double) 1000;
            this.breakfastStart = null;
        }

        start = this.lunchStart;
        if (start != null) {
            this.lunchSeconds += (double) (Calendar.getInstance().getTimeInMillis() - start
                    .getTimeInMillis()) / (double) 1000;
            this.lunchStart = null;
        }

        start = this.dinnerStart;
        if (start != null) {
            this.dinnerSeconds += (double) (Calendar.getInstance().getTimeInMillis() - start
                    .getTimeInMillis()) / (double) 1000;
            this.dinnerStart = null;
        }

        start = this.snackStart;
        if (start != null) {
            this.snackSeconds += (double) (Calendar.getInstance().getTimeInMillis() - start
                    .getTimeInMillis()) / (double) 1000;
            this.snackStart = null;
        }

        start = this.extraStart;
        if (start != null) {
            this.extraSeconds += (double) (Calendar.getInstance().getTimeInMillis() - start
                    .getTimeInMillis()) / (double) 1000;
            this.extraStart = null;
        }

        HealthcareAdviceDto adviceDto = this.getViewModel().getAdvice();
        AnalyticsTracker tracker = this.getHealthRepository();
        boolean isPremium = this.getUserRepository().isPremium();
        String date = this.getDate();
        MessageDto message;
        AdviceMessageDto adviceMessage;

        Long usagePatternId;
        // Each of the six ids is null when the advice, its message or that part (usage, calorie or
        // nutrient) is missing, so partial advice still reports the parts it has.
        if (adviceDto != null && (message = adviceDto.getMessage()) != null
                && (adviceMessage = message.getUsage()) != null) {
            usagePatternId = adviceMessage.getAdvicePatternId();
        } else {
            usagePatternId = null;
        }

        Long caloriePatternId;
        if (adviceDto != null && (message = adviceDto.getMessage()) != null
                && (adviceMessage = message.getCalorie()) != null) {
            caloriePatternId = adviceMessage.getAdvicePatternId();
        } else {
            caloriePatternId = null;
        }

        Long nutrientPatternId;
        if (adviceDto != null && (message = adviceDto.getMessage()) != null
                && (adviceMessage = message.getNutrient()) != null) {
            nutrientPatternId = adviceMessage.getAdvicePatternId();
        } else {
            nutrientPatternId = null;
        }

        Long usageMessageId;
        if (adviceDto != null && (message = adviceDto.getMessage()) != null
                && (adviceMessage = message.getUsage()) != null) {
            usageMessageId = adviceMessage.getAdviceMessageId();
        } else {
            usageMessageId = null;
        }

        Long calorieMessageId;
        if (adviceDto != null && (message = adviceDto.getMessage()) != null
                && (adviceMessage = message.getCalorie()) != null) {
            calorieMessageId = adviceMessage.getAdviceMessageId();
        } else {
            calorieMessageId = null;
        }

        Long nutrientMessageId;
        if (adviceDto != null && (message = adviceDto.getMessage()) != null
                && (adviceMessage = message.getNutrient()) != null) {
            nutrientMessageId = adviceMessage.getAdviceMessageId();
        } else {
            nutrientMessageId = null;
        }

        // One event per view lifetime, carrying the advice ids, keyword list, total seconds and
        // the five section totals.
        tracker.trackViewedHealthcareAdvice(isPremium, date, usagePatternId, caloriePatternId, nutrientPatternId,
                usageMessageId, calorieMessageId, nutrientMessageId, kotlin.collections.CollectionsKt.toList(keywords), totalSeconds,
                this.breakfastSeconds, this.lunchSeconds, this.dinnerSeconds, this.snackSeconds, this.extraSeconds);
        // Zeroing the totals means a view recreated on the same fragment reports only its own
        // section time. The start fields were already nulled above.
        this.breakfastSeconds = this.lunchSeconds = this.dinnerSeconds = this.snackSeconds = this.extraSeconds = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the observers subscribe, so any value LiveData delivers
        // right away has a list to land in.
        this.setupRecyclerView();
        this.observeViewModel();
        // The tab position becomes the selected index before the fetch begins.
        this.getViewModel().setSelectedIndex(this.getTabPosition());
        HealthcareAdviceViewModel viewModel = this.getViewModel();
        String date = this.getDate();
        viewModel.fetchAdvice(date);
    }

    private final void setupRecyclerView() {
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // When registration was skipped, the touch listener swallows taps on the list's items.
        if (this.getUserRepository().isHealthcareSkipRegist()) {
            this.getBinding().recyclerView.addOnItemTouchListener(new RecyclerTouchListener());
        }

        // Opens the registration screen; the false flag is passed through to createIntent.
        this.getBinding().registButton.setOnClickListener(view -> setupRecyclerView$onRegisterClick(this, view));
        View registFilterLayout = this.getBinding().registFilterLayout;
        // The layout shows only when registration was skipped.
        registFilterLayout.setVisibility(this.getUserRepository().isHealthcareSkipRegist() != false ? View.VISIBLE : View.GONE);
    }

    private static final void setupRecyclerView$onRegisterClick(
            HealthcareAdviceFragment $this, View it) {
        // Builds the intent from the registration activity's companion and starts it from this
        // fragment.
        HealthcareRegistrationActivity.Companion registrationCompanion = HealthcareRegistrationActivity.Companion;
        Context context = $this.requireContext();
        $this.startActivity(registrationCompanion.createIntent(context, false));
    }

    private final void observeViewModel() {
        // Each stream is handed to AddressCombiner.observe with the view lifecycle owner, so
        // callbacks are tied to the current view rather than the fragment. Every content callback
        // scrolls back to the top after adding to the adapter.
        LiveData liveData = this.getViewModel().getAdviceData();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        AddressCombiner.observe(liveData, owner, new Function1() {
            @Override
            public final Object invoke(Object value) {
                this.invoke((Pair) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair it) {
                // The pair carries the report data first and, second, a Boolean that is passed to
                // the adapter with it.
                HealthReportItem.HealthReportData healthReport = (HealthReportItem.HealthReportData) it.component1();
                boolean hasStockType = ((Boolean) it.component2()).booleanValue();
                getAdapter().addHealthReport(healthReport, hasStockType);
                getBinding().recyclerView.scrollToPosition(0);
            }
        });
        liveData = this.getViewModel().getBalanceUpdates();
        owner = this.getViewLifecycleOwner();
        AddressCombiner.observe(liveData, owner, new Function1() {
            @Override
            public final Object invoke(Object value) {
                this.invoke((Unit) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                // The stream carries no data; it signals that cooking advice for the current
                // selected index should be added.
                getAdapter().addCookingAdvice(getViewModel().getSelectedIndex());
                getBinding().recyclerView.scrollToPosition(0);
            }
        });
        liveData = this.getViewModel().getRecommendKeywords();
        owner = this.getViewLifecycleOwner();
        AddressCombiner.observe(liveData, owner, new Function1() {
            @Override
            public final Object invoke(Object value) {
                this.invoke((HealthcareKeywordAdapter.KeywordList) value);
                return Unit.INSTANCE;
            }

            // Hands the whole keyword list to the adapter as one recommendation section.
            public final void invoke(HealthcareKeywordAdapter.KeywordList dataSize) {
                getAdapter().addRecommendSection(dataSize);
                getBinding().recyclerView.scrollToPosition(0);
            }
        });
        liveData = this.getViewModel().getEmptyState();
        owner = this.getViewLifecycleOwner();
        AddressCombiner.observe(liveData, owner, new Function1() {
            @Override
            public final Object invoke(Object value) {
                this.invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int id) {
                AdviceRecommendAdapter adapter = getAdapter();
                // The stream carries a string resource id, resolved to text here before it goes to
                // the adapter's premium banner.
                String text = HealthcareAdviceFragment.this.getString(id);
                adapter.addPremiumBanner(text);
                getBinding().recyclerView.scrollToPosition(0);
            }
        });
        liveData = this.getViewModel().getErrorState();
        owner = this.getViewLifecycleOwner();
        AddressCombiner.observe(liveData, owner, new Function1() {
            @Override
            public final Object invoke(Object value) {
                this.invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int id) {
                AdviceRecommendAdapter adapter = getAdapter();
                String text = HealthcareAdviceFragment.this.getString(id);
                // Like the empty state, this resource id becomes the text of the meals banner.
                adapter.addMealsBanner(text);
                getBinding().recyclerView.scrollToPosition(0);
            }
        });
        liveData = this.getViewModel().getLoading();
        owner = this.getViewLifecycleOwner();
        AddressCombiner.observe(liveData, owner, new Function1() {
            @Override
            public final Object invoke(Object value) {
                this.invoke(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean isShow) {
                // Shows the progress view while loading is true and removes it from layout
                // otherwise.
                View progress = getBinding().progress;
                progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Use this instead of the constructor, since the lazy date argument throws when the bundle
         * lacks key_arg_date.
         */
        public final HealthcareAdviceFragment newInstance(String date, int tabPosition) {
            HealthcareAdviceFragment fragment = new HealthcareAdviceFragment();
            Bundle bundle = new Bundle();
            // A String stored with putSerializable is still read back by getString, because the
            // stored object is a String.
            bundle.putSerializable("key_arg_date", date);
            bundle.putInt("key_arg_tab_position", tabPosition);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
