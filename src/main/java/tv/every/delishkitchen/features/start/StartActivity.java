/*
 * Hosts the start flow: one container shows one step at a time (welcome, survey, setup, guide or
 * area onboarding), and StartViewModel decides which step by emitting events. This activity turns
 * those events into fragment replacements, web page routes, a terms dialog, a permission request
 * or a launch for result. The first step is chosen in onCreate from the view model's launch type
 * and whether a survey exists; later steps arrive only through the observed events. Callbacks from
 * the dialog, the result launcher, the permission prompt and memory trimming are forwarded to the
 * view model. The flow ends by opening the home tab and finishing.
 */
package tv.every.delishkitchen.features.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import common.AppLog;
import common.Strings;

import databinding.ActivityStartBinding;

import guide.GuideFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import myarea.MyAreaOnboardingFragment;

import navigation.AppRouter;

import setup.SetupFragment;

import startscreen.PermissionRequester;
import startscreen.StartViewModel;

import survey.SurveyFragment;

import tv.every.delishkitchen.core.model.start.StartLaunchType;
import tv.every.delishkitchen.core.model.survey.SurveysDto;

import util.ScreenUtils;
import util.FlowObserverKt;

import welcome.TermsAndPrivacyDialog;
import welcome.WelcomeFragment;

public final class StartActivity extends BaseStartActivity implements TermsAndPrivacyDialog.Listener {
    public static final Companion Companion = new Companion(null);
    private ActivityStartBinding binding;
    /**
     * Public and not set here; it must be assigned before an observer in onCreate or goToTopScreen
     * uses it, otherwise getRouter throws.
     */
    public AppRouter router;
    /**
     * Registered during construction because AndroidX requires result launchers to be registered
     * before the activity is started; each result is handed to handleActivityResult.
     */
    private final ActivityResultLauncher activityResultLauncher;
    /**
     * Resolved on the first getValue from this activity's store, default factory and default
     * creation extras; later calls return the cached StartViewModel.
     */
    private final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(StartViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    public StartActivity() {
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(this, (ActivityResult) result)
        );
        this.activityResultLauncher = registerForActivityResult;
    }

    /**
     * Static handler for the result launcher: a result code equal to OK reports true, and any
     * other code, such as a cancelled launch, reports false.
     */
    private static final void handleActivityResult(final StartActivity startActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(startActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK
        startActivity.getViewModel().onLaunchResult(activityResult.getResultCode() == -1);
    }

    private final StartViewModel getViewModel() {
        return (StartViewModel) this.viewModel.getValue();
    }

    private final void goToTopScreen() {
        AppLog.Companion.debug("StartActivity", "goToTopScreen");
        getViewModel().onGoToTopScreen();
        // Opens the tab screen with the home tab selected, then finishes so this activity does not
        // stay behind on the back stack.
        startActivity(getRouter().createTabIntent(this, tv.every.delishkitchen.R.id.bottom_nav_home));
        finish();
    }

    private final void showTermsAndPrivacyDialog() {
        AppLog.Companion.debug("StartActivity", "showTermsAndPrivacyDialog");
        // The view model learns whether notifications are currently enabled before the dialog is
        // shown.
        getViewModel().onShowTermsDialog(NotificationManagerCompat.from(this).areNotificationsEnabled());
        TermsAndPrivacyDialog.Companion companion = TermsAndPrivacyDialog.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        companion.show(supportFragmentManager);
    }

    @Override
    public void onClickAgree() {
        AppLog.Companion.debug("StartActivity", "onClickAgree");
        getViewModel().onClickAgree();
    }

    @Override
    public void onClickPrivacyText() {
        AppLog.Companion.debug("StartActivity", "onClickPrivacyText");
        getViewModel().onClickPrivacyText();
    }

    @Override
    public void onClickTermsText() {
        AppLog.Companion.debug("StartActivity", "onClickTermsText");
        getViewModel().onClickTermsText();
    }

    public final AppRouter getRouter() {
        AppRouter dealsReceiptRouter = this.router;
        // Throws UninitializedPropertyAccessException when router was never assigned, so the
        // return null below is never reached.
        if (dealsReceiptRouter != null) {
            return dealsReceiptRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    /**
     * These three public entry points (done, requested and skipped) all lead to the same
     * goToTopScreen path.
     */
    public final void goToTopScreenWhenDone() {
        goToTopScreen();
    }

    public final void goToTopScreenWhenRequested() {
        goToTopScreen();
    }

    public final void goToTopScreenWhenSkipped() {
        goToTopScreen();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppLog.Companion.debug("StartActivity", "onCreate");
        super.onCreate(bundle);
        // The binding is inflated and stored first because the initial transaction and every
        // fragment observer below use its container id.
        ActivityStartBinding inflated = ActivityStartBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ActivityStartBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Picks the first step: area onboarding when the launch type is MY_AREA_ONBOARDING,
        // otherwise the survey if the view model has one, otherwise welcome. Example:
        // MY_AREA_ONBOARDING shows onboarding even when a survey exists.
        transaction.replace(
            currentBinding.container.getId(),
            getViewModel().getLaunchType() == StartLaunchType.MY_AREA_ONBOARDING ? MyAreaOnboardingFragment.Companion.newInstance() : getViewModel().hasSurvey()
                ? SurveyFragment.Companion.newInstance()
                : WelcomeFragment.Companion.newInstance()
        ).commit();
        // Called after the initial step is queued and before any event observer is attached.
        getViewModel().onActivityCreated();
        // Each observer is bound to this activity's lifecycle. The fragment events use replace on
        // the same container, so only one step fragment sits in it at a time.
        FlowObserverKt.observe(
                getViewModel().getShowSurveyEvent(),
                this,
                it -> {
                    getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), SurveyFragment.Companion.newInstance()).commit();
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getShowSetupEvent(),
                this,
                it -> {
                    getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), SetupFragment.Companion.newInstance()).commit();
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getShowWelcomeEvent(),
                this,
                it -> {
                    getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), WelcomeFragment.Companion.newInstance()).commit();
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getShowMyAreaOnboardingEvent(),
                this,
                it -> {
                    getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), MyAreaOnboardingFragment.Companion.newInstance()).commit();
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getLaunchForResultEvent(),
                this,
                it -> {
                    // Starts the external flow through the router with the launcher registered at
                    // construction, so its outcome returns through handleActivityResult.
                    getRouter().launchForResult(this, true, true, activityResultLauncher);
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getShowGuideEvent(),
                this,
                it -> {
                    getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), GuideFragment.Companion.newInstance()).commit();
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getOpenWebPageEvent(),
                this,
                url -> {
                    // Both web page events carry the URL as their value; they differ only in the
                    // title string passed to the web view.
                    getRouter().routeToWebView(this, (String) url, getString(Strings.webPageTitle));
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getOpenOtherWebPageEvent(),
                this,
                url -> {
                    getRouter().routeToWebView(this, (String) url, getString(Strings.otherWebPageTitle));
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getShowTermsDialogEvent(),
                this,
                it -> {
                    showTermsAndPrivacyDialog();
                    return Unit.INSTANCE;
                }
        );
        FlowObserverKt.observe(
                getViewModel().getRequestPermissionEvent(),
                this,
                it -> {
                    // The permission prompt is delegated to PermissionRequester, and its answer
                    // comes back through onRequestPermissionsResult.
                    PermissionRequester.request(this);
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        AppLog.Companion.debug("StartActivity", "onRequestPermissionsResult");
        // The base handling runs first, then PermissionRequester receives this activity, the
        // request code and the grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards the current screen info together with the trim level, after the base call has
        // run.
        getViewModel().onTrimMemory(ScreenUtils.getScreenInfo(this), level);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the intent that opens this screen. Context and launchType must be non-null, while
         * surveysDto is not checked and may be null.
         */
        public final Intent createIntent(
                Context context, SurveysDto surveysDto, StartLaunchType startLaunchType
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(startLaunchType, "launchType");
            AppLog.Companion.debug("StartActivity", "createIntent");
            Intent intent = new Intent(context, StartActivity.class);
            // The extras are stored under string keys, and any code that reads them must use these
            // same keys.
            intent.putExtra("key_extra_survey", surveysDto);
            intent.putExtra("key_extra_launch_type", startLaunchType);
            return intent;
        }
    }
}
