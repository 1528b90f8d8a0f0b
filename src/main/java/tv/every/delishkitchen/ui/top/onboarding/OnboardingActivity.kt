/*
 * Runs a two-page onboarding pager, then a terms-and-privacy dialog, and moves to TopActivity once
 * the agreement LiveData delivers an event. Page changes, Next and Skip feed analytics. On the
 * last page or on Skip, Android 13 and later first requests notification permission, while older
 * versions go straight to the terms step. completeOnboarding logs the final page, may open a
 * premium login route, records the push setting and shows the dialog. Tapping the dialog's
 * positive button sends the privacy policy version to AgreementViewModel, whose agreements
 * observer dismisses the dialog and finishes this activity.
 */
package tv.every.delishkitchen.ui.top.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import databinding.OnboardingBinding
import app.binding.TermsAndPrivacyDialogBinding
import app.core.TimingTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder
import app.recipe2.LinkClickListener
import app.recipe2.LinkedText
import app.util.observeValue
import app.logging.AnalyticsTracker
import app.logging.ListKind
import app.menu.PopupCategory
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.param.PremiumLandingPageParams
import app.history2.CommonPrefs
import app.history2.SettingsStore
import terms.AgreementViewModel
import terms.NotificationPermission
import terms.OnboardingPageFragment
import tv.every.delishkitchen.R
import app.param.TermContextHolder
import tv.every.delishkitchen.core.model.TermContext
import tv.every.delishkitchen.ui.top.TopActivity
import java.util.Calendar

class OnboardingActivity : AppCompatActivity() {

    lateinit var binding: OnboardingBinding

    private val settingsStore: CommonPrefs by inject()
    private val onboardingStore: SettingsStore by inject()
    private val tracker: AnalyticsTracker by inject()
    private val policyRepo: AppRouter by inject()
    private val viewModel: AgreementViewModel by viewModel()
    /**
     * Read once, on first use. The application object must implement TermContextHolder or the cast
     * throws. A null value disables the privacy link and makes the terms button do nothing.
     */
    private val termContext: TermContext? by lazy {
        (applicationContext as TermContextHolder).termContext
    }

    /**
     * Non-null once the dialog has been shown; showTermsDialog checks it so that no second dialog
     * is built.
     */
    private var termsDialog: AlertDialog? = null
    /**
     * Last selected page index, compared with the new position so that only forward moves are
     * logged.
     */
    private var currentPage = 0
    /**
     * Start of the current page's visit. Elapsed time measured from it is logged in seconds, so
     * 2500 ms becomes 2.5.
     */
    private var startTime = Calendar.getInstance()

    private fun completeOnboarding() {
        TimingTracker.trace()
        val viewPager = binding.viewPager
        // Logs the page on screen when finishing, with the seconds since startTime. The same index
        // is used into ListKind.values(), so page indices must stay within that enum.
        tracker.trackShowedAppOnboarding(
            1,
            viewPager.currentItem,
            ListKind.values()[viewPager.currentItem].key,
            (
                Calendar.getInstance().timeInMillis - startTime.timeInMillis
                ).toFloat() / 1000,
            2
        )
        // Only the "test2" value opens the premium login route here, and the terms dialog is still
        // shown afterwards.
        if (onboardingStore.premiumFirstLaunchSkipPopupAndDirectTransitionToLp == "test2") {
            policyRepo.openLoginWith(
                this,
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                    "premium_campaign_skip_popup1",
                    null, null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        tracker.trackPushPermission(enabled)
        showTermsDialog()
    }

    private fun showTermsDialog() {
        TimingTracker.trace()
        if (termsDialog != null) return // already created

        val dialogBinding = TermsAndPrivacyDialogBinding.inflate(layoutInflater)
        dialogBinding.root.setLinkClickListener(object : LinkClickListener {
            override fun onLinkClicked(clickLinkInfo: String) {
                // Only the terms and policy identifiers open a web view; any other link identifier
                // is ignored.
                when (LinkedText.companion.fromIdentifier(clickLinkInfo)) {
                    LinkedText.Term.INSTANCE -> policyRepo.routeToWebView(
                        this@OnboardingActivity,
                        "${AppConfig.WEBVIEW_BASE_URL}/terms",
                        getString(R.string.setting_terms_use)
                    )

                    // Opens nothing when either the term context or its privacy policy URL is
                    // null.
                    LinkedText.Policy.INSTANCE -> termContext?.privacyPolicyUrl?.let {
                        policyRepo.routeToWebView(this@OnboardingActivity, it, getString(R.string.setting_privacy_policy))
                    }

                    else -> {}
                }
            }
        })

        termsDialog = MaterialDialogBuilder(this)
            .setCancelable(false)
            .setView(dialogBinding.root)
            .setPositiveButton(
                getString(R.string.terms_and_privacy_policy_dialog_positive_button_text),
                null
            )
            .show()
            .apply {
                // The null listener above, replaced after show(), keeps the button from dismissing
                // the dialog on its own. The dialog closes only when observeLoginAndExit receives
                // an agreement event.
                getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                    onTermsDialogPositive(it)
                }
            }
    }

    private fun onTermsDialogPositive(view: View) {
        TimingTracker.startTimer("transition_onboarding_home")
        // With no term context, nothing is sent and the dialog stays open.
        termContext?.let {
            viewModel.agreeToTerm(it.privacyPolicyVersion)
        }
    }

    private fun setupPager() {
        TimingTracker.trace()
        val fragmentAdapter = OnboardingPagerAdapter(supportFragmentManager)
        binding.viewPager.apply {
            adapter = fragmentAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Only forward moves are logged, and the log is for the page just left. Going
                    // from 0 to 1 logs page 0 and restarts the timer. Going from 1 back to 0 logs
                    // nothing and keeps the timer running.
                    if (currentPage < position) {
                        tracker.trackShowedAppOnboarding(
                            1,
                            position - 1,
                            ListKind.values()[position - 1].key,
                            (
                                Calendar.getInstance().timeInMillis - startTime.timeInMillis
                                ).toFloat() / 1000,
                            2
                        )
                        startTime = Calendar.getInstance()
                    }
                    currentPage = position
                    // With two pages, page 1 reads confirm unless the flag is "test1" or "test2".
                    // In those cases every page reads next.
                    binding.nextButton.text =
                        if (onboardingStore.premiumFirstLaunchSkipPopupAndDirectTransitionToLp == "test1" ||
                            onboardingStore.premiumFirstLaunchSkipPopupAndDirectTransitionToLp == "test2" ||
                            position != fragmentAdapter.count - 1
                        ) {
                            getString(R.string.onboarding_button_text_next)
                        } else {
                            getString(R.string.onboarding_button_text_confirm)
                        }
                    // Skip is hidden on the last page, where Next already finishes onboarding.
                    binding.skipButton.visibility =
                        if (position == fragmentAdapter.count - 1) View.INVISIBLE else View.VISIBLE
                }
            }
            )
        }

        binding.tabLayout.apply {
            setupWithViewPager(binding.viewPager)
            // This removes the listener that setupWithViewPager added, and disabling the
            // touchables stops taps as well. The tabs therefore only show the page and cannot
            // change it.
            clearOnTabSelectedListeners()
            touchables.forEach { it.isEnabled = false }
        }

        binding.nextButton.setOnClickListener { onNextClicked(binding.viewPager, fragmentAdapter, it) }
        // The page listener does not run for the initial page, so the first page's skip state is
        // set here.
        binding.skipButton.visibility = View.VISIBLE
        binding.skipButton.setOnClickListener { onSkipClicked(it) }
    }

    private fun onNextClicked(viewPager: ViewPager, fragmentAdapter: OnboardingPagerAdapter, view: View) {
        // On the last page (index 1 of 2), Android 13 and later asks for notification permission
        // instead of finishing here. Earlier versions finish at once.
        if (viewPager.currentItem == fragmentAdapter.count - 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                settingsStore.setSystemNotificationDialogViewed(true)
                NotificationPermission.requestPermission(this)
            } else {
                completeOnboarding()
            }
            tracker.trackInvestigation(
                "finish_onbording",
                "next_button",
                "control"
            )
        } else {
            // Advances one page, which triggers onPageSelected and its logging.
            viewPager.arrowScroll(View.FOCUS_RIGHT)
        }
    }

    private fun onSkipClicked(view: View) {
        // Unlike completeOnboarding, the pre-13 branch shows the terms dialog without logging the
        // page view or checking the premium flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settingsStore.setSystemNotificationDialogViewed(true)
            NotificationPermission.requestPermission(this)
        } else {
            tracker.trackPushPermission(
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            )
            showTermsDialog()
        }
        tracker.trackInvestigation(
            "finish_onbording",
            "skip_button",
            "control"
        )
    }

    private fun observeLoginAndExit() {
        TimingTracker.trace()
        viewModel.agreements.observeValue(this) { holder ->
            val eventString = holder.takeOnce()
            // A null from takeOnce skips the event. Otherwise the dialog is dismissed before the
            // activity finishes, so it is not left attached to the closing window.
            if (eventString != null) {
                termsDialog?.dismiss()
                startActivity(TopActivity.createIntent(this))
                finish()
            }
        }
    }

    // ----------------------------
    // Lifecycle callbacks
    // ----------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimingTracker.trace()
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPager()
        observeLoginAndExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        TimingTracker.trace()
        // Removes the page listener, which refers to this activity's fields and views.
        binding.viewPager.clearOnPageChangeListeners()
    }

    override fun onResume() {
        super.onResume()
        TimingTracker.trace()
        // Called with false on every resume, not only the first.
        settingsStore.setFirstOnboardingViewed(false)
        tracker.trackInvestigation("show_onboarding_screen", "", "show_screen")
    }

    override fun onPause() {
        super.onPause()
        TimingTracker.trace()
        tracker.trackInvestigation("hide_onboarding_screen", "", "hide_screen")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        TimingTracker.trace()

        // The permission result is passed to NotificationPermission together with this activity.
        NotificationPermission.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Reported only when a caller frame is found. Levels other than 5, 10 and 15 are labelled
        // "other".
        val element = TimingTracker.getCallerStackTrace()
        if (element != null) {
            tracker.trackInvestigation(
                "on_trim_memory",
                element.className + "-" + element.methodName,
                when (level) {
                    5 -> "trim_memory_running_moderate"
                    10 -> "trim_memory_running_low"
                    15 -> "trim_memory_running_critical"
                    else -> "other"
                }
            )
        }
    }

    /**
     * onNotificationsAllowed, onSkipFromSettings and onBackFromSettings all finish the same way,
     * through completeOnboarding.
     */
    fun onNotificationsAllowed() {
        TimingTracker.trace()
        completeOnboarding()
    }

    fun onSkipFromSettings() {
        TimingTracker.trace()
        completeOnboarding()
    }

    fun onBackFromSettings() {
        TimingTracker.trace()
        completeOnboarding()
    }

    companion object LAUNCHER {
        /**
         * Plain intent with no extras; the activity needs nothing passed in.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }

    // behavior 1: only the current fragment is resumed
    class OnboardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm,
        1
    ) {
        override fun getItem(position: Int): OnboardingPageFragment =
            OnboardingPageFragment.newInstance(position)

        /**
         * Fixes the pager at two pages, which the last-page checks and the ListKind indexing above
         * rely on.
         */
        override fun getCount(): Int = 2
    }
}
