/*
 * Hosts a screen whose button finishes the activity. onCreate inflates a CoordinatorFormBinding,
 * wires the button, subscribes to the TitleViewModel's message and checked-state streams, puts an
 * ImageDetailFragment into the frame container, and logs a view event. The view model, the
 * AnalyticsTracker and the CommonPrefs instance are lazy and are resolved through the provider
 * classes on first use. binding is assigned in onCreate and is read by the click listener and both
 * observers, so it must be set before they are installed. Other screens build the launch Intent
 * through Companion.createIntent.
 */
package tv.every.delishkitchen.features.healthcare.ui.target;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import navigation.ActivityNavigator;
import app.util.AddressCombiner;
import ui.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding6.CoordinatorFormBinding;

import app.history2.CommonPrefs;

import app.logging.AnalyticsTracker;

import app.healthcare.ui2.ImageDetailFragment;
import app.healthcare.ui2.TitleViewModel;

import app.model.TargetStep;

import base.BaseDelishActivity;

public final class HealthcareTargetRegistrationCompleteActivity extends BaseDelishActivity {

    public static final Companion companion = new Companion(null);
    /**
     * Stays unset until onCreate inflates it; any reader that runs earlier throws
     * UninitializedPropertyAccessException instead of getting null.
     */
    private CoordinatorFormBinding binding;
    /**
     * NONE means the lazy has no synchronization, so it must only be read from the main thread.
     * The provider reads the activity's ViewModelStore, so the first read has to happen in
     * onCreate or later, as observeViewModel does.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleViewModelProvider(this, null, null, null));
    private final Lazy tracker;
    private final Lazy targetRepository;

    public HealthcareTargetRegistrationCompleteActivity() {
        // SYNCHRONIZED makes the first access from any thread create the value exactly once; both
        // providers get this activity as the Koin scope owner, with no qualifier and no
        // parameters.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.tracker = LazyKt.lazy(lazyThreadSafetyMode, new AnalyticsTrackerProvider(this, null, null));
        this.targetRepository = LazyKt.lazy(lazyThreadSafetyMode, new TargetRepositoryProvider(this, null, null));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds an explicit Intent with no extras; onCreate reads nothing from it, so the caller
         * only has to supply a non-null Context.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, HealthcareTargetRegistrationCompleteActivity.class);
        }
    }

    private final TitleViewModel getViewModel() {
        return (TitleViewModel) this.viewModel.getValue();
    }

    private final CommonPrefs getTargetRepository() {
        return (CommonPrefs) this.targetRepository.getValue();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    /**
     * Throws if called before onCreate assigns binding; the listener only calls finish() and sets
     * no result.
     */
    private final void setupClickListeners() {
        CoordinatorFormBinding coordinatorFormBinding = this.binding;
        if (coordinatorFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            coordinatorFormBinding = null;
        }
        HealthcareTargetRegistrationCompleteActivity activity = this;
        coordinatorFormBinding.button.setOnClickListener(view -> onFinishClick(activity, view));
    }

    private static final void onFinishClick(HealthcareTargetRegistrationCompleteActivity healthcareTargetRegistrationCompleteActivity, View view) {
        Intrinsics.checkNotNullParameter(healthcareTargetRegistrationCompleteActivity, "this$0");
        healthcareTargetRegistrationCompleteActivity.finish();
    }

    /**
     * Registers two observers, passing this activity as the owner: message strings go to a
     * snackbar on the coordinator layout, and checked-state booleans toggle the progress view.
     */
    private final void observeViewModel() {
        final class MessageObserver extends Lambda implements Function1 {

            MessageObserver() {
                super(1);
            }

            /**
             * Reads binding when each event arrives rather than capturing it at registration, so
             * binding only has to be assigned before the first event.
             */
            public final void showSnackbar(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                CoordinatorFormBinding coordinatorFormBinding = HealthcareTargetRegistrationCompleteActivity.this.binding;
                if (coordinatorFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    coordinatorFormBinding = null;
                }
                CoordinatorLayout coordinatorLayout = coordinatorFormBinding.coordinator;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinator");
                ViewUtils.showSnackbar(coordinatorLayout, message);
            }

            @Override
            public Object invoke(Object p1) {
                // The cast is unchecked: a non-String value from getMessageEvent() throws
                // ClassCastException here. Unit is returned to satisfy Function1.
                showSnackbar((String) p1);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getMessageEvent(), this, new MessageObserver());
        final class ProgressObserver extends Lambda implements Function1 {

            ProgressObserver() {
                super(1);
            }

            public final void setLoading(boolean loading) {
                CoordinatorFormBinding coordinatorFormBinding = HealthcareTargetRegistrationCompleteActivity.this.binding;
                if (coordinatorFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    coordinatorFormBinding = null;
                }
                View progressView = coordinatorFormBinding.progress;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progress");
                // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
                progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object p1) {
                // Unboxing throws NullPointerException if the checked state ever emits null.
                setLoading(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModel().getCheckedState(), this, new ProgressObserver());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CoordinatorFormBinding coordinatorFormBindingInflate = CoordinatorFormBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(coordinatorFormBindingInflate, "inflate(layoutInflater)");
        this.binding = coordinatorFormBindingInflate;
        CoordinatorFormBinding coordinatorFormBinding = null;
        if (coordinatorFormBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            coordinatorFormBindingInflate = null;
        }
        // The content view is set before the fragment is added below, so the frame container
        // looked up by id is already part of the activity's view hierarchy.
        setContentView(coordinatorFormBindingInflate.getRoot());
        // Listeners and observers come after binding is assigned because each of them dereferences
        // it.
        setupClickListeners();
        observeViewModel();
        CoordinatorFormBinding coordinatorFormBinding2 = this.binding;
        if (coordinatorFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            coordinatorFormBinding = coordinatorFormBinding2;
        }
        // This runs only on a fresh start; a restored activity keeps its restored fragment.
        if (bundle == null) {
            ActivityNavigator.showFragment(this, coordinatorFormBinding.frame.getId(), ImageDetailFragment.factory.create());
        }
        // Runs on every onCreate, including recreation with a saved bundle, unlike the fragment
        // above. It passes the premium flag from CommonPrefs and the step's order and key.
        getTracker().trackViewedHealthcareTargetRegistration(getTargetRepository().isPremium(), TargetStep.TARGET_REGISTRATION_COMPLETE.getOrder(), TargetStep.TARGET_REGISTRATION_COMPLETE.getKey());
    }
}
