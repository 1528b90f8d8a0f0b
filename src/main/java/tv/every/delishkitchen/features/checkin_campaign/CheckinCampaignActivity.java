/*
 * Screen that shows one of three fragments in a single container: content, status or error. The
 * fragment is chosen by events from its view model. onCreate copies the campaign id and apply flag
 * from the launching intent into the view model, sets up the toolbar and subscribes to the view
 * model's loading, error, refresh, screen-switch and mail-address events, and then starts the
 * first load. Pull-to-refresh reloads with its flag set and turns itself back on when a refresh
 * completes or fails. System back and the toolbar's up button share one path, which lets the
 * content fragment step back before the activity finishes.
 */
package tv.every.delishkitchen.features.checkin_campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import checkincampaign.CheckinCampaignColors;
import checkincampaign.CheckinCampaignStrings;
import checkincampaign.CheckinCampaignViewModel;

import checkincampaignbinding.ActivityCheckinCampaignBinding;

import checkincampaigncontent.CheckinCampaignContentFragment;

import checkincampaignerror.CheckinCampaignErrorFragment;

import checkincampaignstatus.CheckinCampaignStatusFragment;

import app.util.AddressCombiner;
import util.FragmentActivityExtKt;

import extras.IntentExtras;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CheckinCampaignActivity extends CheckinCampaignBaseActivity {
    /**
     * Static entry point that builds the launch Intent; its extra keys must match the ones
     * readIntentExtras reads.
     */
    public static final Launcher Launcher = new Launcher(null);
    /**
     * The layout is inflated on first access, which setContentView in onCreate triggers; every
     * later getBinding call returns the same instance.
     */
    private final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final ActivityCheckinCampaignBinding invoke() {
            return ActivityCheckinCampaignBinding.inflate(CheckinCampaignActivity.this.getLayoutInflater());
        }
    });

    /**
     * Created on the first getViewModel call from this activity's store and default factory, so as
     * a store-held ViewModel it survives configuration changes.
     */
    private final Lazy viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckinCampaignViewModel.class), new Function0() {
                @Override
                public final ViewModelStore invoke() {
                    return CheckinCampaignActivity.this.getViewModelStore();
                }
            }, new Function0() {
                @Override
                public final ViewModelProvider.Factory invoke() {
                    return CheckinCampaignActivity.this
                            .getDefaultViewModelProviderFactory();
                }
            }, new Function0() {
                @Override
                public final CreationExtras invoke() {
                    // function0 is null, so this always falls back to the activity's default
                    // creation extras.
                    Function0 function0 = null;
                    CreationExtras extras = function0 != null ? (CreationExtras) function0.invoke() : null;
                    return extras != null
                            ? extras
                            : CheckinCampaignActivity.this
                                    .getDefaultViewModelCreationExtras();
                }
            });

    public static final class Launcher {
        private Launcher() {}

        /**
         * Ignores the marker and forwards to the private constructor.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * campaignId and isToApply travel as extras; readIntentExtras reads them back, and
         * isToApply defaults to false if it is absent.
         */
        public final Intent newIntent(Context context, int campaignId, boolean isToApply) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent =
                    new Intent(context, (Class<?>) CheckinCampaignActivity.class);
            intent.putExtra("key_extra_campaign_id", campaignId);
            intent.putExtra("key_extra_is_to_apply", isToApply);
            return intent;
        }
    }

    private final void handleBack() {
        // The content fragment is looked up by its class's simple name, the same tag onShowContent
        // passes to replaceFragment; any other fragment gives null.
        Fragment fragmentSimpleName = getSupportFragmentManager().findFragmentByTag(CheckinCampaignContentFragment.class.getSimpleName());
        CheckinCampaignContentFragment contentFragment =
                fragmentSimpleName instanceof CheckinCampaignContentFragment ? (CheckinCampaignContentFragment) fragmentSimpleName : null;
        // With no content fragment, or one whose canGoBack is false, back closes the screen;
        // otherwise the fragment steps back and the activity stays open.
        if (contentFragment == null || !contentFragment.canGoBack()) {
            finish();
        } else {
            contentFragment.goBack();
        }
    }

    private final ActivityCheckinCampaignBinding getBinding() {
        return (ActivityCheckinCampaignBinding) this.binding.getValue();
    }

    private final CheckinCampaignViewModel getViewModel() {
        return (CheckinCampaignViewModel) this.viewModel.getValue();
    }

    /**
     * Every observe call takes this activity as its second argument and a Function1 handler that
     * unwraps the emitted value and returns Unit.
     */
    private final void observeViewModel() {
        AddressCombiner.observe(
                getViewModel().getLoading(),
                this,
                new Function1() {
                    public final void onLoadingChanged(boolean loading) {
                        View progressBar = getBinding().progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        // The bar is GONE while hidden, so it takes no space.
                        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public Object invoke(Object loading) {
                        // The emitted value must be a Boolean, or this cast throws.
                        onLoadingChanged(((Boolean) loading).booleanValue());
                        return Unit.INSTANCE;
                    }
                });
        AddressCombiner.observe(
                getViewModel().getError(),
                this,
                new Function1() {
                    public final void onError(Unit unit) {
                        Intrinsics.checkNotNullParameter(unit, "error");
                        // Stops the spinner and turns back on the gesture that onRefreshAction
                        // turned off, so a failed refresh can be tried again.
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        getBinding().swipeRefreshLayout.setEnabled(true);
                        CheckinCampaignActivity checkinCampaignActivity = CheckinCampaignActivity.this;
                        int id = checkinCampaignActivity.getBinding().container.getId();
                        // A new error fragment is built each time an error arrives.
                        CheckinCampaignErrorFragment errorFragment = CheckinCampaignErrorFragment.Companion.newInstance();
                        String simpleName = CheckinCampaignErrorFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
                        // Puts the error screen into the shared container, tagged with its class's
                        // simple name.
                        FragmentActivityExtKt.replaceFragment(checkinCampaignActivity, id, errorFragment, simpleName);
                    }

                    @Override
                    public Object invoke(Object unit) {
                        onError((Unit) unit);
                        return Unit.INSTANCE;
                    }
                });
        AddressCombiner.observe(
                getViewModel().getRefreshCompleted(),
                this,
                new Function1() {
                    public final void onRefreshCompleted(Unit unit) {
                        Intrinsics.checkNotNullParameter(unit, "it");
                        // Resets the refresh state the same way the error handler does, but leaves
                        // the current fragment in place.
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        getBinding().swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public Object invoke(Object unit) {
                        onRefreshCompleted((Unit) unit);
                        return Unit.INSTANCE;
                    }
                });
        AddressCombiner.observe(
                getViewModel().getShowStatus(),
                this,
                new Function1() {
                    public final void onShowStatus(Unit unit) {
                        Intrinsics.checkNotNullParameter(unit, "it");
                        CheckinCampaignActivity checkinCampaignActivity = CheckinCampaignActivity.this;
                        int id = checkinCampaignActivity.getBinding().container.getId();
                        CheckinCampaignStatusFragment statusFragment = CheckinCampaignStatusFragment.Companion.newInstance();
                        String simpleName = CheckinCampaignStatusFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
                        // Shown in the same container as the error and content screens and tagged
                        // with its class's simple name.
                        FragmentActivityExtKt.replaceFragment(checkinCampaignActivity, id, statusFragment, simpleName);
                    }

                    @Override
                    public Object invoke(Object unit) {
                        onShowStatus((Unit) unit);
                        return Unit.INSTANCE;
                    }
                });
        AddressCombiner.observe(
                getViewModel().getShowContent(),
                this,
                new Function1() {
                    public final void onShowContent(Unit unit) {
                        Intrinsics.checkNotNullParameter(unit, "it");
                        CheckinCampaignActivity checkinCampaignActivity = CheckinCampaignActivity.this;
                        int id = checkinCampaignActivity.getBinding().container.getId();
                        CheckinCampaignContentFragment contentFragment = CheckinCampaignContentFragment.Companion.newInstance();
                        String simpleName = CheckinCampaignContentFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
                        // This tag is the one handleBack looks up.
                        FragmentActivityExtKt.replaceFragment(checkinCampaignActivity, id, contentFragment, simpleName);
                    }

                    @Override
                    public Object invoke(Object unit) {
                        onShowContent((Unit) unit);
                        return Unit.INSTANCE;
                    }
                });
        AddressCombiner.observe(
                getViewModel().getRequestMailAddress(),
                this,
                new Function1() {
                    public final void onRequestMailAddress(Unit unit) {
                        Intrinsics.checkNotNullParameter(unit, "it");
                        // Request code 1 must match the check in onActivityResult, which passes
                        // the returned address to the view model.
                        getViewModel()
                                .startMailAddressInput(
                                        CheckinCampaignActivity.this,
                                        1);
                    }

                    @Override
                    public Object invoke(Object unit) {
                        onRequestMailAddress((Unit) unit);
                        return Unit.INSTANCE;
                    }
                });
        // The second boolean keeps load's default. The first flag is false here and true on
        // pull-to-refresh.
        getViewModel().load(false);
    }

    private final void registerBackCallback() {
        getOnBackPressedDispatcher()
                .addCallback(
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                CheckinCampaignActivity.this.handleBack();
                            }
                        });
    }

    private final void readIntentExtras() {
        getViewModel()
                .setCampaignId(IntentExtras.INSTANCE.getIntExtra(getIntent(), "key_extra_campaign_id"));
        getViewModel()
                .setToApply(
                        getIntent()
                                .getBooleanExtra("key_extra_is_to_apply", false));
    }

    private final void setupRefresh() {
        getBinding().swipeRefreshLayout.setColorSchemeResources(CheckinCampaignColors.swipe_refresh);
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> onRefreshAction(this));
    }

    private static final void onRefreshAction(
            CheckinCampaignActivity checkinCampaignActivity) {
        Intrinsics.checkNotNullParameter(checkinCampaignActivity, "this$0");
        // Turning the layout off blocks a second pull while this load runs; the error and
        // refresh-completed handlers turn it back on.
        checkinCampaignActivity.getBinding().swipeRefreshLayout.setEnabled(false);
        checkinCampaignActivity.getViewModel().load(true);
    }

    private final void setupActionBar() {
        // The binding's toolbar becomes the action bar, so getSupportActionBar returns it from
        // here on, and the up arrow arrives as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // Sets the default title from a string resource; setActionBarTitle can replace it
            // later.
            supportActionBar.setTitle(CheckinCampaignStrings.checkin_campaign_title);
        }
    }

    /**
     * Does nothing when there is no action bar, as before setupActionBar has run.
     */
    public final void setActionBarTitle(String actionBarTitle) {
        Intrinsics.checkNotNullParameter(actionBarTitle, "actionBarTitle");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(actionBarTitle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result or a missing intent leaves the mail address unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            IntentExtras intentExtras = IntentExtras.INSTANCE;
            String mailAddress = intentExtras.getStringExtra(intent, "key_extra_mail_address");
            getViewModel().setMailAddress(mailAddress);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView runs first so the binding's views are on screen before any handler uses
        // them.
        setContentView(getBinding().getRoot());
        // The campaign id and apply flag are stored before observeViewModel starts the first load.
        readIntentExtras();
        setupActionBar();
        // Subscribes first and then calls load(false), so the first results reach handlers that
        // are already registered.
        observeViewModel();
        setupRefresh();
        // The callback is enabled from the start, so every system back press goes through
        // handleBack.
        registerBackCallback();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow takes the same path as system back, so it too lets the content fragment
        // step back first.
        if (menuItem.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
