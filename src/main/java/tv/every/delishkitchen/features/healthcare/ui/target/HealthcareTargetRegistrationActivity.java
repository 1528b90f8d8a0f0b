/*
 * Runs a multi-page weight-target registration flow in a ViewPager, driven by
 * HealthcareWeightViewModel. onCreate inflates the binding, wires the toolbar, page listener and
 * buttons, subscribes to the view model's streams and then asks it to load the user. The pager
 * adapter only exists once the user-loaded event arrives. The Next button goes through handleNext,
 * which picks validation, saving or paging from the current fragment's type. The view model
 * answers with events that move the pager, show dialogs or a snackbar, open a landing page, or
 * finish the activity.
 */
package tv.every.delishkitchen.features.healthcare.ui.target;

import app.logging.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import base.BaseDelishActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.binding6.ToolbarPagerBinding;

import app.calendar.dialog.MessageDialogFragment;

import app.healthcare.ui2.HealthcareWeightViewModel;
import app.healthcare.ui2.TabPagerAdapter;
import app.healthcare.ui2.HealthcareWeightFragment;
import app.healthcare.ui2.WeightInputFragment;

import org.koin.core.parameter.ParametersHolder;

import app.model.TargetStep;

import navigation.AppRouter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.param.PremiumLandingPageParams;

import app.history2.CommonPrefs;

import app.resources.TextIds;

import app.menu.BannerPlacement;
import app.menu.PopupCategory;
import app.menu.ScreenKey;

import navigation.ActivityNavigator;
import app.util.AddressCombiner;
import ui.ViewUtils;

public final class HealthcareTargetRegistrationActivity extends BaseDelishActivity {

    /**
     * Builds launch intents, writing only the boolean edit flag under key_extra_is_edit, which
     * ParamsCreator reads back with false as its default.
     */
    public static final class IntentBuilder {
        /**
         * Ignores the marker and delegates to the no-argument constructor; the static launcher is
         * built through this one with null.
         */
        public IntentBuilder(DefaultConstructorMarker marker) {
            this();
        }

        private IntentBuilder() {
        }

        /**
         * Checks context for null, then targets this activity explicitly; createIntent(ctx, true)
         * yields an intent whose edit extra is true, and that value becomes the view model's third
         * parameter.
         */
        public final Intent createIntent(Context context, boolean isEdit) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) HealthcareTargetRegistrationActivity.class);
            intent.putExtra("key_extra_is_edit", isEdit);
            return intent;
        }
    }

    private ToolbarPagerBinding binding;
    /**
     * Unset until InitObserver runs; read it through getPagerAdapter, which throws rather than
     * returning null.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Single shared builder; the static createIntent below forwards to it.
     */
    public static final IntentBuilder launcher = new IntentBuilder(null);

    /** The builder's intent, as Kotlin callers ask for it. */
    public static Intent createIntent(Context context, boolean isEdit) {
        return launcher.createIntent(context, isEdit);
    }
    /**
     * One no-op listener shared by both weight dialogs, so closing either dialog triggers nothing
     * in this activity.
     */
    private final DialogListener dialogListener = new DialogListener();
    /**
     * NONE mode skips locking; every read shown here comes from Activity callbacks, observers or
     * click listeners, which Android runs on the main thread. The first read resolves the view
     * model through Koin with ParamsCreator's parameters.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, null, new ParamsCreator()));
    /**
     * This and the next two Koin lookups use SYNCHRONIZED mode and resolve on first read; this one
     * holds the AppRouter, and each getter below casts the cached value.
     */
    private final Lazy healthcareRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HealthcareRepositoryProvider(this, null, null));
    private final Lazy userRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserRepositoryProvider(this, null, null));
    private final Lazy analyticsTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsTrackerProvider(this, null, null));

    // Supplies the view model's constructor parameters.
    private final class ParamsCreator extends Lambda implements Function0 {
        ParamsCreator() {
            super(0);
        }

        @Override
        public final ParametersHolder invoke() {
            // Koin matches these by position, so the order is premium flag, premium trial flag,
            // edit flag from the launch intent, then the stored healthcare user; reading them
            // forces the CommonPrefs lazy before the view model exists.
            return org.koin.core.parameter.ParametersHolderKt.parametersOf(getUserRepository().isPremium(), getUserRepository().hasHealthcarePremiumTrial(),
                    HealthcareTargetRegistrationActivity.this.getIntent().getBooleanExtra("key_extra_is_edit", false),
                    getUserRepository().getHealthcareUser());
        }
    }

    private final AnalyticsTracker getAnalyticsTracker() {
        return (AnalyticsTracker) this.analyticsTracker.getValue();
    }

    private final AppRouter getHealthcareRepository() {
        return (AppRouter) this.healthcareRepository.getValue();
    }

    private final CommonPrefs getUserRepository() {
        return (CommonPrefs) this.userRepository.getValue();
    }

    private final HealthcareWeightViewModel getViewModel() {
        return (HealthcareWeightViewModel) this.viewModel.getValue();
    }

    /**
     * Finishes the activity when the view model's isNotPositive accepts the pager's current item;
     * otherwise it steps back one page, for example from item 2 to item 1.
     */
    private final void handleBack() {
        HealthcareWeightViewModel healthcareWeightViewModel = getViewModel();
        ToolbarPagerBinding toolbarPagerBinding = null;
        ToolbarPagerBinding toolbarPagerBinding1 = this.binding;
        // Every binding read in this class repeats this uninitialized check, which can only throw
        // if reached before onCreate assigns the binding.
        if (toolbarPagerBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding1 = null;
        }
        if (healthcareWeightViewModel.isNotPositive(toolbarPagerBinding1.pager.getCurrentItem())) {
            finish();
            return;
        }
        ToolbarPagerBinding toolbarPagerBinding2 = this.binding;
        if (toolbarPagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding2 = null;
        }
        // Re-enables Next before leaving the page, so the page shown after stepping back starts
        // with the button usable until the next-enabled stream emits again.
        toolbarPagerBinding2.button.setEnabled(true);
        ToolbarPagerBinding toolbarPagerBinding3 = this.binding;
        if (toolbarPagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding3 = null;
        }
        ViewPager viewPager = toolbarPagerBinding3.pager;
        ToolbarPagerBinding toolbarPagerBinding4 = this.binding;
        if (toolbarPagerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarPagerBinding = toolbarPagerBinding4;
        }
        // setCurrentItem fires onPageSelected, which writes the new position into the view model
        // through the listener set in bindListeners.
        viewPager.setCurrentItem(toolbarPagerBinding.pager.getCurrentItem() - 1);
    }

    /**
     * Chooses the action from the fragment at the view model's tab index, not the pager's current
     * item, so the two must stay in step through onPageSelected.
     */
    private final void handleNext() {
        androidx.fragment.app.Fragment fragment = getPagerAdapter().getFragment(getViewModel().getTabIndex());
        if (fragment instanceof WeightInputFragment) {
            // Nothing here changes page; on this step the pager only moves when
            // getWeightValidLiveData reaches AdvanceObserver.
            getViewModel().validateWeight();
        } else if (fragment instanceof HealthcareWeightFragment) {
            // A true result from showDietSummary ends the step here; only on false does the weight
            // match decide between saving at once and moving to the next page.
            if (!getViewModel().showDietSummary()) {
                if (getViewModel().isWeightMatching()) {
                    getViewModel().saveUser();
                } else {
                    moveToNextPage();
                }
            }
        } else {
            // Any other page saves the user, including a null fragment, because instanceof fails
            // on null.
            getViewModel().saveUser();
        }
    }

    /**
     * Used on the first page: hides the frame and puts the button label back to Next.
     */
    private final void hideActionButton() {
        ToolbarPagerBinding toolbarPagerBinding = this.binding;
        ToolbarPagerBinding toolbarPagerBinding2 = null;
        if (toolbarPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding = null;
        }
        toolbarPagerBinding.frame.setVisibility(View.GONE);
        ToolbarPagerBinding toolbarPagerBinding3 = this.binding;
        if (toolbarPagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarPagerBinding2 = toolbarPagerBinding3;
        }
        toolbarPagerBinding2.button.setText(getString(TextIds.buttonNext));
    }

    /**
     * Subscribes one handler per view model stream, each through AddressCombiner.observe with this
     * activity as owner; onCreate calls it before loadUser, so the load result already has a
     * handler.
     */
    private final void observeViewModel() {
        final class InitObserver extends Lambda implements Function1 {
            InitObserver() {
                super(1);
            }

            /**
             * Until this runs the pager has no adapter, and handleNext or the caption update would
             * throw through getPagerAdapter.
             */
            public final void onChanged(Unit it) {
                FragmentManager supportFragmentManager = HealthcareTargetRegistrationActivity.this.getSupportFragmentManager();
                HealthcareTargetRegistrationActivity.this.setPagerAdapter(new TabPagerAdapter(supportFragmentManager));
                ToolbarPagerBinding toolbarPagerBinding = HealthcareTargetRegistrationActivity.this.binding;
                if (toolbarPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toolbarPagerBinding = null;
                }
                toolbarPagerBinding.pager.setAdapter(HealthcareTargetRegistrationActivity.this.getPagerAdapter());
                // Puts the view model back on the first index to match the new adapter, whose
                // pager starts at item 0.
                getViewModel().setTabIndex(0);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getUserLoadedLiveData(), this, new InitObserver());
        final class PageChangeObserver extends Lambda implements Function1 {
            PageChangeObserver() {
                super(1);
            }

            public final void onChanged(int position) {
                // On the first page the frame is hidden, on the last it shows with Complete, and
                // on any other it shows with Next. The first-page test runs first, so a page the
                // view model calls both first and last is treated as first.
                if (getViewModel().isFirstPage(position)) {
                    hideActionButton();
                } else if (getViewModel().isLastPage(position)) {
                    showActionButton();
                } else {
                    showDefaultActionButton();
                }
                ToolbarPagerBinding toolbarPagerBinding = HealthcareTargetRegistrationActivity.this.binding;
                if (toolbarPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toolbarPagerBinding = null;
                }
                // Positions are zero-based, so the caption gets position + 1; position 2 of a
                // four-page adapter formats with 3 and 4.
                toolbarPagerBinding.caption.setText(HealthcareTargetRegistrationActivity.this.getString(TextIds.pageIndicatorFormat,
                        Integer.valueOf(position + 1), Integer.valueOf(HealthcareTargetRegistrationActivity.this.getPagerAdapter().getCount())));
            }

            @Override
            public Object invoke(Object value) {
                onChanged(((Number) value).intValue());
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getTabIndexLiveData(), this, new PageChangeObserver());
        final class NextEnabledObserver extends Lambda implements Function1 {
            NextEnabledObserver() {
                super(1);
            }

            /**
             * Mirrors the view model's flag onto the button; bindListeners starts it disabled, so
             * Next stays off until this first emits true.
             */
            public final void onChanged(boolean enabled) {
                ToolbarPagerBinding toolbarPagerBinding = HealthcareTargetRegistrationActivity.this.binding;
                if (toolbarPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toolbarPagerBinding = null;
                }
                toolbarPagerBinding.button.setEnabled(enabled);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getNextEnabledLiveData(), this, new NextEnabledObserver());
        final class CompleteObserver extends Lambda implements Function1 {
            CompleteObserver() {
                super(1);
            }

            /**
             * Opens the completion screen and finishes, so going back from there does not return
             * to this flow.
             */
            public final void onChanged(Unit it) {
                Context context = HealthcareTargetRegistrationActivity.this;
                context.startActivity(HealthcareTargetRegistrationCompleteActivity.companion.createIntent(context));
                HealthcareTargetRegistrationActivity.this.finish();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getDietEvents(), this, new CompleteObserver());
        final class ResultObserver extends Lambda implements Function1 {
            ResultObserver() {
                super(1);
            }

            public final void onChanged(Unit it) {
                Activity activity = HealthcareTargetRegistrationActivity.this;
                // Returns RESULT_OK with the launch intent as data, edit extra included, then
                // closes.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                HealthcareTargetRegistrationActivity.this.finish();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getMaintenanceEvents(), this, new ResultObserver());
        final class WeightOverObserver extends Lambda implements Function1 {
            WeightOverObserver() {
                super(1);
            }

            public final void onChanged(Unit it) {
                // Shows a one-button message dialog with null as its second argument; because the
                // shared listener does nothing, closing it leaves the user on the same page.
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                String message = HealthcareTargetRegistrationActivity.this.getString(TextIds.weightOverDescription);
                MessageDialogFragment dialog = companion.newInstance(message, null,
                        HealthcareTargetRegistrationActivity.this.getString(TextIds.weightOverButton));
                FragmentManager supportFragmentManager = HealthcareTargetRegistrationActivity.this.getSupportFragmentManager();
                dialog.show(supportFragmentManager, HealthcareTargetRegistrationActivity.this.dialogListener);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getWeightTooHigh(), this, new WeightOverObserver());
        final class StandardWeightObserver extends Lambda implements Function1 {
            StandardWeightObserver() {
                super(1);
            }

            public final void onChanged(float weight) {
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                // Same dialog shape, with the emitted weight boxed and formatted into the message
                // text.
                String message = HealthcareTargetRegistrationActivity.this.getString(TextIds.weightStandardDescription, Float.valueOf(weight));
                MessageDialogFragment dialog = companion.newInstance(message, null,
                        HealthcareTargetRegistrationActivity.this.getString(TextIds.weightStandardButton));
                FragmentManager supportFragmentManager = HealthcareTargetRegistrationActivity.this.getSupportFragmentManager();
                dialog.show(supportFragmentManager, HealthcareTargetRegistrationActivity.this.dialogListener);
            }

            @Override
            public Object invoke(Object value) {
                onChanged(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getWeightErrorMessage(), this, new StandardWeightObserver());
        final class AdvanceObserver extends Lambda implements Function1 {
            AdvanceObserver() {
                super(1);
            }

            public final void onChanged(Unit it) {
                // A weight-valid event advances the pager by one and may log the following step.
                moveToNextPage();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getWeightValidLiveData(), this, new AdvanceObserver());
        final class PromoObserver extends Lambda implements Function1 {
            PromoObserver() {
                super(1);
            }

            /**
             * Unpacks the event pair as a Float weight and a String, and opens the premium landing
             * page through the AppRouter with both passed near the end of the parameters. The
             * banner placement is the setting one when isHealthcareEnabled is true and the target
             * one otherwise.
             */
            public final void onChanged(Pair it) {
                Float weight = (Float) it.getFirst();
                String value = (String) it.getSecond();
                getHealthcareRepository().openLoginWith(HealthcareTargetRegistrationActivity.this,
                        new PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.getValue(), null, null, null,
                        ScreenKey.HEALTHCARE_COURSE.getKey(),
                        (getViewModel().isHealthcareEnabled()
                        ? BannerPlacement.HEALTHCARE_SETTING_COURSE_DIET : BannerPlacement.HEALTHCARE_TARGET_COURSE_DIET).getValue(),
                        null, null, null, null, null, null, null, null, null, weight, value, 32718, null));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Pair) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getDietSummary(), this, new PromoObserver());
        final class NextStepObserver extends Lambda implements Function1 {
            NextStepObserver() {
                super(1);
            }

            public final void onChanged(Unit it) {
                // A refresh event replays the Next action without hiding the keyboard, unlike a
                // button click.
                handleNext();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getRefreshEvents(), this, new NextStepObserver());
        final class SnackbarObserver extends Lambda implements Function1 {
            SnackbarObserver() {
                super(1);
            }

            /**
             * Each error message appears as a snackbar anchored to the binding's coordinator
             * layout.
             */
            public final void onChanged(String message) {
                ToolbarPagerBinding toolbarPagerBinding = HealthcareTargetRegistrationActivity.this.binding;
                if (toolbarPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toolbarPagerBinding = null;
                }
                CoordinatorLayout snackbarContainer = toolbarPagerBinding.coordinator;
                ViewUtils.showSnackbar(snackbarContainer, message);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getErrorMessage(), this, new SnackbarObserver());
        final class ProgressObserver extends Lambda implements Function1 {
            ProgressObserver() {
                super(1);
            }

            /**
             * Shows the progress view while loading and removes it from layout with GONE
             * otherwise.
             */
            public final void onChanged(boolean loading) {
                ToolbarPagerBinding toolbarPagerBinding = HealthcareTargetRegistrationActivity.this.binding;
                if (toolbarPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toolbarPagerBinding = null;
                }
                View progress = toolbarPagerBinding.progress;
                progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getLoading(), this, new ProgressObserver());
    }

    /**
     * Installs the binding's toolbar as the action bar with an up arrow, whose clicks reach
     * onOptionsItemSelected as android.R.id.home and go to handleBack.
     */
    private final void setupToolbar() {
        ToolbarPagerBinding toolbarPagerBinding = this.binding;
        if (toolbarPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding = null;
        }
        setSupportActionBar(toolbarPagerBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Used on the last page: shows the frame and labels the button Complete.
     */
    private final void showActionButton() {
        ToolbarPagerBinding toolbarPagerBinding = this.binding;
        ToolbarPagerBinding toolbarPagerBinding2 = null;
        if (toolbarPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding = null;
        }
        toolbarPagerBinding.frame.setVisibility(View.VISIBLE);
        ToolbarPagerBinding toolbarPagerBinding3 = this.binding;
        if (toolbarPagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarPagerBinding2 = toolbarPagerBinding3;
        }
        toolbarPagerBinding2.button.setText(getString(TextIds.buttonComplete));
    }

    private final void showDefaultActionButton() {
        ToolbarPagerBinding toolbarPagerBinding = this.binding;
        ToolbarPagerBinding toolbarPagerBinding2 = null;
        if (toolbarPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding = null;
        }
        toolbarPagerBinding.frame.setVisibility(View.VISIBLE);
        ToolbarPagerBinding toolbarPagerBinding3 = this.binding;
        if (toolbarPagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarPagerBinding2 = toolbarPagerBinding3;
        }
        toolbarPagerBinding2.button.setText(getString(TextIds.buttonNext));
    }

    /**
     * Throws UninitializedPropertyAccessException until InitObserver has assigned an adapter.
     */
    public final TabPagerAdapter getPagerAdapter() {
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            return tabPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        return null;
    }

    /**
     * Advances the pager by one and, unless healthcare is enabled, logs a view of the following
     * step. The tab index is read before paging because setCurrentItem calls onPageSelected, which
     * overwrites it.
     */
    private final void moveToNextPage() {
        int tabIndex = getViewModel().getTabIndex();
        ToolbarPagerBinding toolbarPagerBinding = this.binding;
        ToolbarPagerBinding toolbarPagerBinding2 = null;
        if (toolbarPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding = null;
        }
        ViewPager viewPager = toolbarPagerBinding.pager;
        ToolbarPagerBinding toolbarPagerBinding3 = this.binding;
        if (toolbarPagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarPagerBinding2 = toolbarPagerBinding3;
        }
        viewPager.setCurrentItem(toolbarPagerBinding2.pager.getCurrentItem() + 1);
        int nextIndex = tabIndex + 1;
        // Skips logging beyond the last step; with three TargetStep values, index 1 logs step 2,
        // while index 2 gives 3, which is out of range, so nothing is logged.
        if (TargetStep.values().length <= nextIndex || getViewModel().isHealthcareEnabled()) {
            return;
        }
        TargetStep targetStep = TargetStep.values()[nextIndex];
        getAnalyticsTracker().trackViewedHealthcareTargetRegistration(getUserRepository().isPremium(), targetStep.getOrder(), targetStep.getKey());
    }

    public final void setPagerAdapter(TabPagerAdapter tabPagerAdapter) {
        Intrinsics.checkNotNullParameter(tabPagerAdapter, "<set-?>");
        this.pagerAdapter = tabPagerAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarPagerBinding inflate = ToolbarPagerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setupToolbar();
        bindListeners();
        observeViewModel();
        getViewModel().loadUser();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; returning true consumes it, so the default up
        // navigation does not also run.
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes page changes into the view model's tab index, the button to handleNext and the frame
     * to handleBack, then disables the button until the next-enabled stream turns it on.
     */
    private final void bindListeners() {
        ToolbarPagerBinding toolbarPagerBinding = this.binding;
        if (toolbarPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding = null;
        }
        toolbarPagerBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the view model's index in step with swipes and programmatic page changes
                // alike.
                HealthcareTargetRegistrationActivity.this.getViewModel().setTabIndex(position);
            }
        });
        ToolbarPagerBinding toolbarPagerBinding2 = this.binding;
        if (toolbarPagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding2 = null;
        }
        toolbarPagerBinding2.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HealthcareTargetRegistrationActivity.bindListeners$lambda$2(HealthcareTargetRegistrationActivity.this, view);
            }
        });
        ToolbarPagerBinding toolbarPagerBinding3 = this.binding;
        if (toolbarPagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarPagerBinding3 = null;
        }
        toolbarPagerBinding3.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HealthcareTargetRegistrationActivity.bindListeners$lambda$3(HealthcareTargetRegistrationActivity.this, view);
            }
        });
        ToolbarPagerBinding toolbarPagerBinding4 = this.binding;
        if (toolbarPagerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarPagerBinding = toolbarPagerBinding4;
        }
        toolbarPagerBinding.button.setEnabled(false);
    }

    /**
     * Hides the soft keyboard first, so it does not stay open while Next is processed.
     */
    private static final void bindListeners$lambda$2(HealthcareTargetRegistrationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityNavigator.hideKeyboard(this$0);
        this$0.handleNext();
    }

    /**
     * The frame acts as a back control: it hides the keyboard, then steps back or finishes through
     * handleBack.
     */
    private static final void bindListeners$lambda$3(HealthcareTargetRegistrationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityNavigator.hideKeyboard(this$0);
        this$0.handleBack();
    }
}
