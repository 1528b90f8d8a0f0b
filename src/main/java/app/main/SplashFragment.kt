/*
 * Runs the splash screen. When the view is created it starts a load that may fetch purchases and
 * passes them, with the device's Android ID, to the view model it shares with the host activity.
 * It then reacts to that view model's LiveData streams. A launch-state stream switches the reload
 * button, login group and loading indicator. A route stream builds an activity stack and finishes
 * the host, and a survey stream records tracking and decides whether to register the ad SDK.
 * Button taps and the login dialog callback feed back into the view model, and a nested delegate
 * animates the loading text on the view's coroutine scope.
 */
package app.main

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.MainFragmentBinding
import app.core.TimingTracker
import app.listing.LoginDialogFragment
import app.logging.AnalyticsTracker
import app.logging.AnalyticsTracker.Referrer
import app.logging.AppScreen
import app.menu.AppOpenType
import app.menu.CarrierType
import app.menu.ScreenName
import app.menu.TapAction
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.param.TermContextHolder
import util.ScreenUtils
import app.util.observeValue
import app.util.RecipeViewerLauncher
import billing.BillingHost
import billing.BillingManager
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.AppRouter
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.ui.main.MainViewModel
import tv.every.delishkitchen.ui.top.TopActivity
import tv.every.delishkitchen.ui.top.onboarding.OnboardingActivity
import logging.ErrorLogger

/**
 * Implements the login dialog's listener so that the dialog's onLinkProvided callback reaches this
 * fragment.
 */
class SplashFragment : HiltBaseFragment(), LoginDialogFragment.LoginListener {

    companion object {
        /**
         * Exposes FACTORY as a static field to Java callers instead of going through the Companion
         * accessor.
         */
        @JvmField
        val FACTORY = Factory()
    }

    /**
     * These four fields are never assigned in this class, so reading one before something else
     * sets it throws UninitializedPropertyAccessException.
     */
    lateinit var router: AppRouter

    lateinit var commonPreference: CommonPrefs

    lateinit var logger: AnalyticsTracker

    lateinit var abTestPreference: SettingsStore

    /**
     * The view model is scoped to the host activity, so its state and LiveData outlive this
     * fragment's view and are shared with the activity.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    /**
     * Resolved on first use, and the host activity must implement BillingHost or the cast throws
     * ClassCastException.
     */
    private val billingProvider: BillingManager by lazy {
        (activity as BillingHost).billingManager
    }

    /**
     * The dialog is created once and reused on later login taps, so only one instance is ever
     * shown under the same tag.
     */
    private var loginFragment: LoginDialogFragment? = null
    /**
     * Stays null until onLinkProvided runs, and each unlock method passes it to startSurveyFlow as
     * it is, null included.
     */
    private var linkProvider: CarrierType? = null

    private var _binding: MainFragmentBinding? = null
    /**
     * Throws NullPointerException when used outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var loadingTextDelegate: LoadingTextDelegate

    /**
     * Queried from the content resolver on every access rather than cached.
     */
    private val androidId: String
        get() {
            TimingTracker.trace()
            return Settings.Secure.getString(
                requireActivity().applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

    private fun loadSplashData(logLabel: String, isResume: Boolean) {
        TimingTracker.trace()
        // The launch is tied to the view's lifecycle, so destroying the view cancels a purchase
        // query that is still running before login starts.
        viewLifecycleOwner.lifecycleScope.launch {
            // Purchases are queried only after the tutorial has been seen; otherwise login
            // proceeds with null purchases.
            val purchases = if (viewModel.hasSeenTutorial()) {
                try {
                    billingProvider.queryPurchases()
                } catch (_: TimeoutCancellationException) {
                    null
                }
            } else {
                null
            }

            // isResume is true for the automatic load from onViewCreated and false for a reload
            // tap.
            viewModel.loginAndLoadHome(androidId, purchases, logLabel, isResume)
        }
    }

    private fun observeViewModel() {
        TimingTracker.trace()
        // A null from takeOnce skips the event, so the agreements load starts only for a value
        // that has not already been consumed.
        viewModel.loginLiveData.observeValue(viewLifecycleOwner) {
            if (it.takeOnce() == null) {
                return@observeValue
            }
            logger.trackInvestigation("get_agreements_success", "receive", "event", null)
            viewModel.loadAgreements()
        }

        viewModel.firstLaunchLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is MainEvent.ErrorEvent -> {
                    logger.trackInvestigation("state_error", "receive", "event", null)
                    ErrorLogger.recordException(Exception("MainFragment onStateChanged Error"))
                    binding.reloadButton.visibility = View.VISIBLE
                    binding.loadingGroup.visibility = View.GONE
                    binding.loginGroup.visibility = View.INVISIBLE
                    loadingTextDelegate.hideLoading()
                    logger.trackInvestigation("show_splash_screen", "error", "change_view", null)
                }
                is MainEvent.FirstLaunchEvent -> {
                    logger.trackInvestigation("state_first_launch", "receive", "event", null)
                    ErrorLogger.recordException(Exception("MainFragment onStateChanged FirstLaunch"))
                    binding.reloadButton.visibility = View.GONE
                    binding.loginGroup.visibility = View.VISIBLE
                    loadingTextDelegate.hideLoading()
                    logger.trackInvestigation("show_splash_screen", "first_launch", "change_view", null)
                    // Reports the time measured by the named timer, which is started outside this
                    // class.
                    logger.trackInvestigation(
                        "show_splash_screen",
                        "first_launch",
                        "time",
                        TimingTracker.stopTimer("start_splash_investigation")
                    )
                }
                is MainEvent.LaunchEvent -> {
                    // This state only logs, because navigation arrives separately through
                    // recipeLiveData.
                    logger.trackInvestigation("state_launch", "receive", "event", null)
                }
                is MainEvent.LoadingEvent -> {
                    binding.reloadButton.visibility = View.GONE
                    binding.loginGroup.visibility = View.INVISIBLE
                    loadingTextDelegate.showLoading()
                    logger.trackInvestigation("show_splash_screen", "loading", "change_view", null)
                }
            }
        })

        viewModel.recipeLiveData.observe(viewLifecycleOwner, Observer {
            // Without an attached context the event is left unconsumed, because takeOnce runs
            // after this check.
            val context = context ?: return@Observer
            val type = it.takeOnce() ?: return@Observer
            when (type) {
                is RouteTarget.DefaultTarget -> {
                    logger.addReferrer(
                        Referrer(
                            ScreenName.SPLASH,
                            "",
                            TapAction.NONE,
                            ""
                        )
                    )

                    // With both preference flags set the stack is Top followed by Onboarding;
                    // otherwise it is Top alone and the current notification permission state is
                    // also logged.
                    val intentArray =
                        if (commonPreference.isFirstOnboardingViewed && commonPreference.isFirstTopViewed) {
                            logger.trackInvestigation("get_recommend_success", "receive", "event", null)
                            logger.trackInvestigation("to_onboarding", "", "transition", null)
                            arrayOf(
                                TopActivity.IntentFactory.createIntent(context),
                                OnboardingActivity.LAUNCHER.createIntent(context),
                            )
                        } else {
                            logger.trackInvestigation("to_top", "", "transition", null)
                            val notificationManager = NotificationManagerCompat.from(context)
                            logger.trackPushPermission(notificationManager.areNotificationsEnabled())
                            arrayOf(
                                TopActivity.IntentFactory.createIntent(context)
                            )
                        }
                    // startActivities shows the last intent on top with the earlier ones below it
                    // in the back stack, then the host activity finishes so the splash cannot be
                    // returned to.
                    ContextCompat.startActivities(context, intentArray)
                    finishActivitySafely()
                }

                is RouteTarget.SurveyTarget -> {
                    logger.trackInvestigation("get_surveys_success", "receive", "event", null)
                    logger.trackInvestigation("to_survey", "", "transition", null)
                    router.openSurvey(requireActivity(), type.surveys)
                    finishActivitySafely()
                }

                is RouteTarget.RecipeTarget -> {
                    logger.addReferrer(
                        Referrer(
                            ScreenName.SPLASH,
                            "",
                            TapAction.AUTO_PLAY,
                            ""
                        )
                    )

                    // Opens the recipe viewer at index 0 of the received recipes, with Top under
                    // it.
                    val intentArray = arrayOf(
                        TopActivity.IntentFactory.createIntent(context),
                        RecipeViewerLauncher.recipeIntent(
                            context,
                            type.recipes,
                            0
                        ),
                    )
                    logger.trackInvestigation("to_recipe", "", "transition", null)
                    ContextCompat.startActivities(context, intentArray)
                    finishActivitySafely()
                }

                is RouteTarget.LiveTarget -> {
                    val intentArray = arrayOf(
                        TopActivity.IntentFactory.createIntent(context),
                        RecipeViewerLauncher.liveIntent(context, type.liveId)
                    )
                    logger.trackInvestigation("to_live", "", "transition", null)
                    ContextCompat.startActivities(context, intentArray)
                    finishActivitySafely()
                }
            }

            // Runs after every branch, including those that have just finished the activity.
            loadingTextDelegate.hideLoading()
        })

        viewModel.surveyLiveData.observe(viewLifecycleOwner, Observer {
            val isSurveyAvailable = it.takeOnce() ?: return@Observer

            // Both tracking calls run before the ad SDK decision, so they are sent even when
            // registration is skipped.
            logger.trackShowedSplash(isSurveyAvailable)
            logger.trackOpenedApp(AppOpenType.companion.codeFor(isSurveyAvailable))

            // Because && binds tighter than ||, this reads as (survey available and the stored
            // test value is "test1") or the target flag is already set. Once the flag is stored as
            // true, every later survey event returns here.
            if (isSurveyAvailable && abTestPreference.augNonInitializeSdkAndroid == "test1" || commonPreference.isSdkInitializeAbTarget) {
                commonPreference.isSdkInitializeAbTarget = true
                return@Observer
            }

            // Registration runs only when the application object is MainApplication; any other
            // type skips it.
            when (val applicationContext = context?.applicationContext) {
                is MainApplication -> {
                    AdRegistration.getInstance(
                        "YOUR_AMAZON_APP_KEY",
                        applicationContext
                    )
                    // Declares MRAID versions 1.0 through 3.0 and chooses the custom MRAID policy.
                    AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
                    AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
                }
            }
        })
    }

    private fun setClickListeners() {
        TimingTracker.trace()
        // Called from onViewCreated, after the binding exists.
        binding.loginStartButton.setOnClickListener { onStartClick(it) }
        binding.loginText.setOnClickListener { onLoginClick(it) }
        binding.reloadButton.setOnClickListener { onReloadClick(it) }
    }

    private fun onStartClick(view: View) {
        // Shows the loader at once, before the view model reacts to the tap.
        loadingTextDelegate.showLoading()
        val applicationContext = requireContext().applicationContext
        // The application must implement TermContextHolder. A present term context accepts its
        // privacy policy version, while a null one resets first-launch state instead.
        val termContext = (applicationContext as TermContextHolder).termContext
        if (termContext != null) {
            viewModel.acceptTerms(termContext.privacyPolicyVersion)
        } else {
            viewModel.resetFirstLaunch()
        }

        logger.trackInvestigation("tap_start_button", "on_splash_screen", "control", null)
    }

    private fun onLoginClick(view: View) {
        ErrorLogger.recordException(Exception("MainFragment onClickLoginText"))
        logger.trackTappedLoginFirstOpen()
        val fragment =
            loginFragment ?: LoginDialogFragment.newInstance().also { loginFragment = it }
        fragment.setLoginListener(this)
        fragment.show(parentFragmentManager, "key_login_fragment_tag")
        logger.trackInvestigation("tap_login_button", "on_splash_screen", "control", null)
    }

    private fun onReloadClick(view: View) {
        ErrorLogger.recordException(Exception("MainFragment onClickReloadButton"))
        // Hides the tapped reload button until a later ErrorEvent makes it visible again.
        view.visibility = View.INVISIBLE
        loadSplashData("tap_reload_button", false)
        logger.trackInvestigation("tap_reload_button", "on_splash_screen", "control", null)
    }

    override fun onLinkProvided(linkProvider: CarrierType) {
        TimingTracker.trace()
        // Stored so that the unlock methods can pass it on after the permission step.
        this.linkProvider = linkProvider
        // On API 33 and later the survey flow is delayed until after the notification permission
        // request; earlier versions start it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = context ?: return
            if (ScreenUtils.isTablet(context)) {
                // Tablets are locked to their current orientation while the permission request
                // runs, so a rotation cannot recreate the screen during it.
                activity?.requestedOrientation = if (!ScreenUtils.isLandscape(context)) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            NotificationPermissionHelper.requestNotificationPermission(this)
        } else {
            viewModel.startSurveyFlow(linkProvider)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TimingTracker.trace()
        // Inflated from the fragment's own layoutInflater rather than the inflater parameter.
        _binding = MainFragmentBinding.inflate(layoutInflater)
        // A new delegate is created for each view and bound to that view's coroutine scope, so its
        // animation job ends when the view is destroyed.
        loadingTextDelegate =
            LoadingTextDelegate(binding, viewLifecycleOwner.lifecycleScope)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references while the fragment itself may stay alive, for example on
        // the back stack.
        _binding = null
    }

    /**
     * Removes the tablet orientation lock set in onLinkProvided, then starts the survey flow.
     * Without an attached context it does neither.
     */
    fun unlockOrientation() {
        TimingTracker.trace()
        val context = context ?: return
        if (ScreenUtils.isTablet(context)) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        viewModel.startSurveyFlow(linkProvider)
    }

    /**
     * Same steps as unlockOrientation.
     */
    fun unlockOrientationAgain() {
        TimingTracker.trace()
        val context = context ?: return
        if (ScreenUtils.isTablet(context)) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        viewModel.startSurveyFlow(linkProvider)
    }

    /**
     * Same steps as unlockOrientation.
     */
    fun unlockOrientationLater() {
        TimingTracker.trace()
        val context = context ?: return
        if (ScreenUtils.isTablet(context)) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        viewModel.startSurveyFlow(linkProvider)
    }

    override fun onPause() {
        super.onPause()
        TimingTracker.trace()
        logger.trackInvestigation("hide_splash_screen", "", "hide_screen", null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        TimingTracker.trace()

        // Passes the result to the helper with this fragment, which lets the helper call back into
        // it.
        NotificationPermissionHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        TimingTracker.trace()
        logger.trackScreenView(AppScreen.SPLASH, null)
        logger.trackInvestigation("show_splash_screen", "", "show_screen", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TimingTracker.trace()

        // Listeners and observers are set before the load starts, so the first results already
        // have handlers and views.
        viewModel.trackVisitorSession()

        setClickListeners()
        observeViewModel()

        loadSplashData("show_splash_screen", true)
    }

    /**
     * Creates new fragments with no arguments, so no state is passed in a Bundle.
     */
    class Factory {

        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    /**
     * Owns the loading indicator. At most one animation job is held, and each show replaces the
     * previous one.
     */
    private class LoadingTextDelegate(
        private val binding: MainFragmentBinding,
        private val coroutineScope: LifecycleCoroutineScope
    ) {

        companion object

        /**
         * The running show animation, or null once hideLoading has finished with it.
         */
        private var job: Job? = null

        fun hideLoading() {
            TimingTracker.trace()
            coroutineScope.launch {
                // Waits until the animation has actually stopped before hiding, so no later tick
                // can change the views after they are hidden.
                job?.cancelAndJoin()
                job = null
                binding.loadingGroup.visibility = View.GONE
            }
        }

        /**
         * Starts from a reset state: spinner visible, text and dots hidden.
         */
        fun showLoading() {
            TimingTracker.trace()
            // Cancels any earlier animation so that two loops never write the dots at once.
            job?.cancel()
            job = coroutineScope.launch {
                binding.loadingGroup.visibility = View.VISIBLE
                binding.loadingSpinner.visibility = View.VISIBLE
                binding.loadingText.visibility = View.INVISIBLE
                binding.loadingDot.visibility = View.INVISIBLE
                // Timeline: the spinner shows alone for 2000 ms, the text and dots then appear,
                // and the first dot lands at 2500 ms.
                delay(2000)
                binding.loadingText.visibility = View.VISIBLE
                binding.loadingDot.visibility = View.VISIBLE

                // Cycles the trailing dots from one up to five until the job is cancelled.
                var dotText = ""
                while (true) {
                    delay(500)
                    val length = dotText.length
                    // Each 500 ms tick adds a dot; at a length of 5 it restarts at one, so 4500 ms
                    // shows five dots and 5000 ms shows one again.
                    dotText = if (length < 5) {
                        "$dotText."
                    } else {
                        "."
                    }
                    binding.loadingDot.text = dotText
                }
            }
        }
    }
}
