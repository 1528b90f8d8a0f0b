/*
 * Shows the healthcare home flow. onCreate inflates the layout binding, sets it as the content
 * view and places either an explanation fragment or the main home fragment in the container. The
 * choice depends on the view model's setup and read-only flags. The view model is built lazily by
 * ViewModelInitializer the first time getViewModel runs. observeAndShowFragment then subscribes to
 * the view model's navigation flow, and each non-null emission swaps a new main home fragment into
 * the same container. The inner observer reaches the private binding through the static
 * getBindingOf.
 */
package tv.every.delishkitchen.features.healthcare.ui.home;

import healthcarebinding.ActivityHealthcareHomeBinding;

import healthcareviewmodel.HealthcareHomeViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation.ActivityNavigator;
import util.FlowObserverKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.healthcare2.HealthcareExplanationFragment;
import app.healthcare2.HealthcareHomeFragment;
import app.config.BaseActivity;

public final class HealthcareHomeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private ActivityHealthcareHomeBinding binding;
    /**
     * Created with LazyThreadSafetyMode.NONE, which does no locking, so the first read has to come
     * from a single thread. Here that is onCreate.
     */
    private final Lazy viewModel$delegate;

    public HealthcareHomeActivity() {
        // The null qualifier, extras producer and parameters make the initializer use the
        // activity's default creation extras, with no qualifier.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null));
    }

    /**
     * Static accessor that lets the inner observer class read the private field. It returns null
     * until onCreate assigns binding.
     */
    public static final ActivityHealthcareHomeBinding getBindingOf(HealthcareHomeActivity activity) {
        return activity.binding;
    }

    private final void observeAndShowFragment() {
        // Shows the main fragment whenever the view model emits a navigation event
        final class ShowMainFragment extends Lambda implements Function1 {
            ShowMainFragment() {
                super(1);
            }

            public final void onEmit(Unit unit) {
                // Null emissions are ignored, so only a real Unit event swaps the fragment.
                if (unit == null) {
                    return;
                }
                FragmentManager supportFragmentManager = HealthcareHomeActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                HealthcareHomeActivity healthcareHomeActivity = HealthcareHomeActivity.this;
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                ActivityHealthcareHomeBinding bindingOf = HealthcareHomeActivity.getBindingOf(healthcareHomeActivity);
                // The observer is registered only after onCreate stores binding, so this branch
                // throws only if an emission arrives earlier than that.
                if (bindingOf == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingOf = null;
                }
                int containerId = bindingOf.container.getId();
                // Every emission builds a new main fragment for the container; it does
                // not reuse the one already shown.
                transaction.replace(containerId, HealthcareHomeFragment.Companion.newInstance());
                transaction.commit();
            }

            @Override
            public Object invoke(Object unit) {
                onEmit((Unit) unit);
                return Unit.INSTANCE;
            }
        }
        // Must run after binding is assigned, because the callback reads the container id from it.
        FlowObserverKt.observe(getViewModel().getNavigationFlow(), this, new ShowMainFragment());
    }

    private final HealthcareHomeViewModel getViewModel() {
        return (HealthcareHomeViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHealthcareHomeBinding homeBinding = ActivityHealthcareHomeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(homeBinding, "inflate(...)");
        this.binding = homeBinding;
        ActivityHealthcareHomeBinding activityHealthcareHomeBinding = null;
        // checkNotNullExpressionValue has already thrown on null, so this branch does not run in
        // practice.
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        setContentView(homeBinding.getRoot());
        ActivityHealthcareHomeBinding activityHealthcareHomeBinding2 = this.binding;
        if (activityHealthcareHomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityHealthcareHomeBinding = activityHealthcareHomeBinding2;
        }
        // The explanation fragment appears only when setup is not completed and the view is not
        // read-only. Example: setupCompleted false and readOnly false gives the explanation.
        // readOnly true gives the home fragment even when setup is not completed.
        ActivityNavigator.replaceFragment(this, activityHealthcareHomeBinding.container.getId(),
                !getViewModel().isSetupCompleted() && !getViewModel().isReadOnly() ? HealthcareExplanationFragment.Companion.newInstance()
                : HealthcareHomeFragment.Companion.newInstance());
        // Subscribes after the first fragment is placed, so a later navigation event replaces
        // whichever of the two fragments is showing.
        observeAndShowFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, HealthcareHomeActivity.class);
        }
    }
}
