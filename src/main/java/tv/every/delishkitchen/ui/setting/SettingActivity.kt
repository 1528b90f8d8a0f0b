/*
 * Hosts the settings screen: a menu fragment always sits in containerLayout, and layouts that also
 * have setting_content_container get a detail pane beside it. Menu choices arrive as one-shot
 * LiveData events from SettingViewModel. They are routed either into that pane (tablet) or to
 * separate activities, dialogs and web views (phone). A headless LoginManager fragment tagged
 * "TAG_LOGIN_MANAGER" is added once, receives forwarded activity results and is handed out through
 * getLoginManager. Nickname editing runs through a lifecycle observer that owns an activity-result
 * launcher, and Otto mail login events are handled only while the activity is resumed.
 */
package tv.every.delishkitchen.ui.setting

import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.TapAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config.BaseActivity
import com.google.android.material.snackbar.Snackbar
import app.param.AppConfig
import app.param.PremiumLandingPageParams
import app.binding.SettingBinding
import app.listing.LoginDialogFragment
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.giftcode.GiftCodeFragment
import app.license.LicenseFragment
import login.AccountSettingFragment
import login.LoginManager
import login.LoginManagerProvider
import navigation.ActivityNavigator
import util.ScreenUtils
import app.notification.settings.NotificationSettingsFragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.videoquality.VideoSettingsFragment
import app.premium.PremiumStatusFragment
import navigation.AppRouter
import app.di2.BeaconSettingFragment
import app.binding3.ToolbarBinding
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.feature_signage.SignageNotificationSettingActivity
import tv.every.delishkitchen.features.feature_nickname_settings.NicknameSettingsActivity
import tv.every.delishkitchen.ui.gift.GiftCodeActivity
import tv.every.delishkitchen.ui.license.LicenseActivity
import tv.every.delishkitchen.ui.login.LoginActivity
import tv.every.delishkitchen.ui.login.MailAddressSignInActivity
import tv.every.delishkitchen.ui.login.RegisterMailAddressActivity
import tv.every.delishkitchen.ui.playerSettings.PlayerSettingActivity
import tv.every.delishkitchen.ui.point.PointHomeActivity
import tv.every.delishkitchen.ui.premium.PremiumThanksPageActivity
import app.core.TextLinkHelper
import webview.WebViewFragment

/**
 * Satisfies LoginManagerProvider by looking up the tagged LoginManager fragment that onCreate
 * guarantees exists.
 */
class SettingActivity : BaseActivity(), LoginManagerProvider {

    /**
     * Inflated in onCreate; rightToolbar on it is nullable and is only set in the tablet branches
     * below.
     */
    private lateinit var binding: SettingBinding
    /**
     * Bound from the same root after setContentView, so setupToolbar must run after this
     * assignment.
     */
    private lateinit var toolbarBinding: ToolbarBinding

    /**
     * Resolved from Koin on first access and used for the premium landing page, web views, the
     * tutorial and news routing.
     */
    private val paymentManager by lazy { getKoin().get<AppRouter>() }
    private val tracker by lazy { getKoin().get<AnalyticsTracker>() }
    private val appConfig by lazy { getKoin().get<AppConfig>() }
    /**
     * Both view models come from Koin's viewModel delegate, so their LiveData survives
     * configuration changes and restored starts can replay menuEvent.
     */
    private val settingViewModel: SettingViewModel by viewModel()
    private val badgeViewModel: AuthViewModel by viewModel()

    /**
     * Holds the last login dialog shown on phones; it is assigned in showLoginFragment.
     */
    private var loginFragment: LoginDialogFragment? = null
    /**
     * Assigned in onCreate before loginEvent is observed, since that observer calls
     * launchNicknameSettings on it.
     */
    private lateinit var nicknameObserver: StartSettingNickNameActivityLifecycleObserver

    // Restores the detail pane from the last selected menu item
    private fun handleMenuEvent(settingViewModel: SettingViewModel) {
        // With nothing stored the pane stays as the fragment manager restored it; otherwise the
        // pair splits into title and url.
        val (title, url) = settingViewModel.menuEvent.value ?: return

        // Titles are compared with localized strings, so matching follows the current resources.
        // Example: a stored title equal to setting_privacy_policy skips the first two branches and
        // opens its url in the pane.
        when {
            title == getString(R.string.setting_login) -> {
                showLoginFragment()
            }

            title == getString(R.string.setting_premium) -> {
                showPremiumPage()
            }

            // Any of these eight legal or terms titles opens the stored url rather than a native
            // screen.
            listOf(
                getString(R.string.setting_terms_use),
                getString(R.string.setting_privacy_policy),
                getString(R.string.setting_corporation),
                getString(R.string.setting_premium_terms),
                getString(R.string.point_terms),
                getString(R.string.setting_tokushoho),
                getString(R.string.setting_external_transmission),
                getString(R.string.premium_cancel_subscription)
            ).any { it == title } && title != getString(R.string.setting_help) -> {
                openWebPage(title, url)
            }

            // A stored request title does nothing here, whereas openSettingMenu would route it to
            // the support URL.
            title == getString(R.string.setting_request) -> {
            }

            else -> {
                // Every other title goes to openSettingMenu, whose else branch ignores titles it
                // does not know.
                openSettingMenu(title)
            }
        }
    }

    private fun showLoginFragment() {
        // On tablets the login screen replaces the detail pane; on phones it is shown as a dialog
        // instead.
        if (ScreenUtils.isTablet(this)) {
            ActivityNavigator.replaceFragment(
                this,
                R.id.setting_content_container,
                SettingLoginFragment.newInstance()
            )

            binding.rightToolbar?.title = getString(R.string.setting_login)
        } else {
            LoginDialogFragment.newInstance().also {
                loginFragment = it
                it.show(supportFragmentManager, "login_fragment")
            }
        }
    }

    private fun showPremiumPage() {
        // The referrer is recorded before navigation so the premium flow sees the settings screen
        // as its source.
        tracker.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.SETTING,
                "",
                TapAction.NONE,
                ""
            )
        )
        // Only the popup category is filled in; every other landing-page parameter is passed as
        // null.
        paymentManager.openLoginWith(
            this, PremiumLandingPageParams(
                PopupCategory.DEFAULT.value,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        )

    }

    private fun openSettingMenu(title: String) {
        // Most tablet branches swap the detail pane and retitle the right toolbar with the menu
        // title, while the phone path leaves this activity for another screen.
        when {
            title == getString(R.string.setting_account_setting) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this, R.id.setting_content_container, AccountSettingFragment.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    startActivity(LoginActivity.createIntent(this))
                }
            }

            title == getString(R.string.setting_notification) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this,
                        R.id.setting_content_container,
                        NotificationSettingsFragment.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    // On phones the notification entry calls openTutorial on the router instead of
                    // showing the notification settings fragment.
                    paymentManager.openTutorial(this)
                }
            }

            title == getString(R.string.setting_player) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this,
                        R.id.setting_content_container,
                        VideoSettingsFragment.companion.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    startActivity(PlayerSettingActivity.createIntent(this))
                }
            }

            // The request entry ignores device type and always opens the configured support URL in
            // a web view.
            title == getString(R.string.setting_request) -> {
                paymentManager.routeToWebView(
                    this, TextLinkHelper.buildUrl(appConfig.supportUrl), title
                )
            }

            title == getString(R.string.setting_license) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this, R.id.setting_content_container, LicenseFragment.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    startActivity(LicenseActivity.FACTORY.createIntent(this))
                }
            }

            title == getString(R.string.zenvera_shop_notification) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this,
                        R.id.setting_content_container,
                        BeaconSettingFragment.factory.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    startActivity(SignageNotificationSettingActivity.createIntent(this))
                }
            }

            title == getString(R.string.setting_gift_code) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this, R.id.setting_content_container, GiftCodeFragment.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    startActivity(GiftCodeActivity.FACTORY.createIntent(this, null))
                }
            }

            title == getString(R.string.setting_premium_status) -> {
                if (ScreenUtils.isTablet(this)) {
                    ActivityNavigator.replaceFragment(
                        this,
                        R.id.setting_content_container,
                        PremiumStatusFragment.newInstance()
                    )

                    binding.rightToolbar?.title = title
                } else {
                    paymentManager.openNews(this)
                }

                // Tracked on both tablet and phone paths, after navigation has started.
                tracker.trackTappedPremiumInformation()
            }

            // These last two entries always start their own activities, even on tablets.
            title == getString(R.string.premium_about_subscription) -> {
                startActivity(PremiumThanksPageActivity.createIntent(this))
            }

            title == getString(R.string.setting_point) -> {
                startActivity(PointHomeActivity.createIntent(this))
            }

            else -> {}
        }
    }

    /**
     * Tablets load the url into a WebViewFragment in the pane, and phones hand it to the router's
     * web view route with the same title.
     */
    private fun openWebPage(title: String, url: String) {
        if (ScreenUtils.isTablet(this)) {
            binding.rightToolbar?.title = title
            ActivityNavigator.replaceFragment(
                this, R.id.setting_content_container, WebViewFragment.newInstance(url)
            )
        } else {
            paymentManager.routeToWebView(this, url, title)
        }
    }

    private fun setupToolbar() {
        // The home button enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        setSupportActionBar(toolbarBinding.toolbar)
        title = getString(R.string.setting)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun showSettingsFragment() {
        // Picks the default detail pane. Example: an anonymous user gets the login fragment, while
        // a null user makes user?.isAnonymous null, which is not true, so the account settings
        // fragment is shown.
        val user: UserDto? = commonPreference.user
        if (user?.isAnonymous == true) {
            ActivityNavigator.replaceFragment(
                this, R.id.setting_content_container, SettingLoginFragment.newInstance()
            )

            binding.rightToolbar?.title = getString(R.string.setting_login)
        } else {
            ActivityNavigator.replaceFragment(
                this, R.id.setting_content_container, AccountSettingFragment.newInstance()
            )

            binding.rightToolbar?.title = getString(R.string.setting_account_setting)
        }
    }

    override fun showSnackbar(text: String, duration: Int) {
        // Phones show no snackbar at all; tablets attach it to the window content view.
        if (ScreenUtils.isTablet(this)) {
            Snackbar.make(requireViewById<View>(android.R.id.content), text, duration).show()
        }
    }

    /**
     * Each result is passed on to the LoginManager fragment when it is found by its tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the tagged LoginManager, and this check
        // stops a second one from being added.
        if (supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER") == null) supportFragmentManager.commit {
            add(
                LoginManager.newInstance(),
                "TAG_LOGIN_MANAGER"
            )
        }

        // Puts the menu fragment into containerLayout under the tag TAG_SETTING_MENU.
        ActivityNavigator.addFragment(
            this,
            R.id.containerLayout,
            SettingMenuFragment.newInstance(),
            "TAG_SETTING_MENU"
        )
        // Only two-pane layouts have the content container. A fresh start shows the default pane,
        // and a restored start on a tablet replays the last menu event from the surviving view
        // model.
        if (findViewById<View?>(R.id.setting_content_container) != null) {
            if (savedInstanceState == null) {
                showSettingsFragment()
            } else {
                if (ScreenUtils.isTablet(this)) {
                    handleMenuEvent(settingViewModel)
                }
            }
        }

        toolbarBinding = ToolbarBinding.bind(binding.root)

        setupToolbar()

        // Adding the observer during onCreate delivers its ON_CREATE right away, so the launcher
        // is registered before the activity reaches STARTED, which the result registry requires.
        nicknameObserver = StartSettingNickNameActivityLifecycleObserver(activityResultRegistry) {
            settingViewModel.postNickName(it)
        }
        lifecycle.addObserver(nicknameObserver)

        settingViewModel.loginEvent.observe(this) {
            // Each event observer below acts only when takeOnce yields a non-null value.
            if (it?.takeOnce() != null) {
                nicknameObserver.launchNicknameSettings(this)
            }
        }

        settingViewModel.closeEvent.observe(this) {
            if (it?.takeOnce() != null) {
                showLoginFragment()
            }
        }

        settingViewModel.miscEvent.observe(this) {
            if (it?.takeOnce() != null) {
                showPremiumPage()
            }
        }

        settingViewModel.linkEvent.observe(this) {
            // The payload is destructured into title and url and shown exactly as a restored link
            // menu event would be.
            it?.takeOnce()?.let { (title, url) ->
                openWebPage(title, url)
            }
        }

        settingViewModel.blankEvent.observe(this) {
            it?.takeOnce()?.let { title ->
                openSettingMenu(title)
            }
        }

        // On tablets, a change in auth state refreshes the pane, switching between the login and
        // account settings screens.
        badgeViewModel.state.observe(this) {
            if (it?.takeOnce() == null) return@observe

            if (ScreenUtils.isTablet(this)) {
                showSettingsFragment()
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun getLoginManager(): LoginManager {
        // The cast throws if the tagged fragment is missing, so this relies on onCreate having
        // added it.
        return supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER") as LoginManager
    }

    @com.squareup.otto.Subscribe
    fun subscribeMailLogin(event: FlyerViewerEvent) {
        // Both subscribers receive every FlyerViewerEvent and filter on the type string, so only
        // these two values start a mail activity.
        if (event.type != "SETTING_TABLET_MAIL_LOGIN") return
        startActivity(MailAddressSignInActivity.createIntent(this))
    }

    @com.squareup.otto.Subscribe
    fun subscribeMailRegister(event: FlyerViewerEvent) {
        if (event.type != "SETTING_TABLET_MAIL_REGISTER") return
        startActivity(RegisterMailAddressActivity.FACTORY.createIntent(this))
    }

    override fun onResume() {
        super.onResume()

        // Registration lasts from onResume to onPause, so bus events posted while paused never
        // reach this activity.
        EventRelay.bus.register(this)
    }

    override fun onPause() {
        super.onPause()

        EventRelay.bus.unregister(this)
    }

    /**
     * Wraps the result-launcher registration so it follows the activity lifecycle. The lambda
     * passes each returned nickname to SettingViewModel.
     */
    private class StartSettingNickNameActivityLifecycleObserver(
        private val registry: ActivityResultRegistry, private val listener: (String) -> Unit
    ) : DefaultLifecycleObserver, KoinComponent {
        private lateinit var startForResult: ActivityResultLauncher<Intent>
        private val tracker by inject<AnalyticsTracker>()
        override fun onCreate(owner: LifecycleOwner) {
            // The callback reads the nickname extra from the result. If there is no data intent or
            // no extra, the listener is not called.
            startForResult = registry.register(
                "key_register_start_setting_nickname",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                result.data?.getStringExtra("key_activity_result_nickname")
                    ?.let(listener)
            }
        }

        fun launchNicknameSettings(context: Context) {
            // The referrer is set just before launch, in the same way as in showPremiumPage.
            tracker.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.SETTING,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
            // Calling this before the observer's onCreate would hit the uninitialized lateinit
            // launcher.
            startForResult.launch(NicknameSettingsActivity.createIntent(context, null))
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, SettingActivity::class.java)
    }
}
