/*
 * Hosts DealsHomeFlyerChallengeDfpAdFragment in this activity's container and keeps a view model
 * scoped to the activity. The view model's store, factory and creation extras come from the shop
 * package's provider lambdas. On back press it reports RESULT_OK only if the view model says
 * something was updated, then finishes. The companion builds the launch intent.
 */
package tv.every.delishkitchen.features.deals.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import databinding.ActivityDealsHomeFlyerChallengeDfpAdBinding;

import kotlin.Unit;
import kotlin.Lazy;

import flyerchallenge.DealsHomeFlyerChallengeDfpAdViewModel;

import tv.every.delishkitchen.features.deals.ui.home.shop.CreationExtrasProvider;
import tv.every.delishkitchen.features.deals.ui.home.shop.DefaultFactoryProvider;
import tv.every.delishkitchen.features.deals.ui.home.shop.ViewModelStoreProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DealsHomeFlyerChallengeDfpAdActivity extends DealsHomeFlyerChallengeDfpAdBaseActivity {
    /**
     * Callers use this companion's createIntent to start the screen.
     */
    public static final Companion Companion = new Companion();

    private ActivityDealsHomeFlyerChallengeDfpAdBinding binding;
    /**
     * Holds the view model lazily. It is created on the first getValue and then reused from the
     * activity's ViewModelStore, so it outlives configuration changes.
     */
    private final Lazy viewModel;

    public DealsHomeFlyerChallengeDfpAdActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // The creation-extras provider gets a null producer, so it always falls back to the
        // activity's default extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DealsHomeFlyerChallengeDfpAdViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Accessor for the inner back handler; the first call here creates the view model if nothing
     * else has.
     */
    public static DealsHomeFlyerChallengeDfpAdViewModel viewModelOf(DealsHomeFlyerChallengeDfpAdActivity dealsHomeFlyerChallengeDfpAdActivity) {
        return (DealsHomeFlyerChallengeDfpAdViewModel) dealsHomeFlyerChallengeDfpAdActivity.viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityDealsHomeFlyerChallengeDfpAdBinding rootBinding;
        super.onCreate(savedInstanceState);
        ActivityDealsHomeFlyerChallengeDfpAdBinding inflated = ActivityDealsHomeFlyerChallengeDfpAdBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // The preceding check throws on null, so rootBinding always ends up equal to inflated.
        if(inflated == null) {
            rootBinding = null;
        }
        else {
            rootBinding = inflated;
        }
        this.setContentView(rootBinding.getRoot());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // The replace runs on every onCreate, including recreation, so a fresh fragment instance
        // takes over the container each time.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ActivityDealsHomeFlyerChallengeDfpAdBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        transaction.replace(currentBinding.container.getId(), DealsHomeFlyerChallengeDfpAdFragment.Companion.newInstance());
        transaction.commit();
        // The callback is never disabled, so every back press goes through handle instead of the
        // default back behaviour.
        OnBackPressedHandler dealsHomeFlyerChallengeDfpAdActivity$onBackPressedCallback$1 = new OnBackPressedHandler();
        // Owner and enabled take their default values: no owner, enabled
        OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), null, true, dealsHomeFlyerChallengeDfpAdActivity$onBackPressedCallback$1);
    }

    private final class OnBackPressedHandler extends Lambda implements Function1 {
        public OnBackPressedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.handle(((OnBackPressedCallback) value));
            return Unit.INSTANCE;
        }

        /**
         * If isUpdated is false, no result is set and the activity's default result stays in
         * place. The activity finishes in both cases.
         */
        public final void handle(OnBackPressedCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            if(DealsHomeFlyerChallengeDfpAdActivity.viewModelOf(DealsHomeFlyerChallengeDfpAdActivity.this).isUpdated()) {
                // RESULT_OK
                DealsHomeFlyerChallengeDfpAdActivity.this.setResult(Activity.RESULT_OK);
            }

            DealsHomeFlyerChallengeDfpAdActivity.this.finish();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The intent carries no extras; the fragment and view model start without launch
         * arguments.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, DealsHomeFlyerChallengeDfpAdActivity.class);
        }
    }
}
