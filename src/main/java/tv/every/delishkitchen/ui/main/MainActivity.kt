/*
 * Hosts the main screen. It sets up billing, shows a splash fragment in the container, attaches a
 * headless login fragment, and listens on the app-wide event bus so URL events open through the
 * router. The login and main fragments are found again by tag, which is how getLoginManager and
 * onActivityResult reach them. Back presses open a close-confirm dialog instead of finishing.
 * Memory trim callbacks are logged with the caller's class and method.
 */
package tv.every.delishkitchen.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import billing.BillingHost
import billing.BillingManager
import app.binding.ActivityMainBinding
import app.core.TimingTracker
import app.recipe2.AlertDialogFragment
import app.event.BusEvent
import app.event.EventBusHolder
import app.main.SplashFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.LoginManager
import login.LoginManagerProvider
import navigation.AppRouter
import startup.InjectionHelper
import tv.every.delishkitchen.R
import util.setupRootView

class MainActivity : BaseMainActivity(), LoginManagerProvider, BillingHost {
    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    @Inject lateinit var router: AppRouter

    override lateinit var billingManager: BillingManager
        private set

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of all other setup in this method.
        InjectionHelper.install(this)
        super.onCreate(savedInstanceState)
        TimingTracker.logCaller()

        // Created before the fragments are added. It is exposed through BillingHost.
        billingManager = BillingManager(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The splash fragment replaces the container on every creation. The login fragment is
        // added only when none exists under its tag, so a recreated activity keeps its restored
        // instance instead of gaining a second one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, SplashFragment.FACTORY.newInstance(), "MAIN_FRAGMENT")
            .apply { if (supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT") == null) add(LoginManager.newInstance(false), "LOGIN_FRAGMENT") }
            .commit()
        collectRouterEvents()

        // This callback takes every back press, so the default finish never runs here.
        onBackPressedDispatcher.addCallback(this) { showCloseConfirmDialog() }

        setupRootView(binding.root)
    }

    // Opens the URLs requested through the app-wide event bus.
    private fun collectRouterEvents() {
        TimingTracker.logCaller()
        // Collection is tied to lifecycleScope and stops when the activity is destroyed. Events
        // other than the URL string event are ignored.
        lifecycleScope.launch {
            EventBusHolder.INSTANCE.bus.events
                .collect { event ->
                    when (event) {
                        is BusEvent.StringEvent -> {
                            router.openUrl(applicationContext, event.text)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * The cast throws if no fragment is tagged LOGIN_FRAGMENT, so call this only after the
     * onCreate transaction has run.
     */
    override fun getLoginManager(): LoginManager =
        supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT") as LoginManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TimingTracker.logCaller()
        // Results go to the login fragment first, then to the main fragment. A tag with no
        // fragment is skipped by the safe call.
        supportFragmentManager
            .findFragmentByTag("LOGIN_FRAGMENT")
            ?.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager
            .findFragmentByTag("MAIN_FRAGMENT")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Nothing is logged when no caller element is available. For example,
        // TRIM_MEMORY_RUNNING_LOW gives the type trim_memory_running_low, and an element from
        // class A, method b gives the label A-b. Any level other than the three running ones maps
        // to other.
        TimingTracker.getCallerStackTrace()?.let { elem ->
            val type = when (level) {
                TRIM_MEMORY_RUNNING_CRITICAL -> "trim_memory_running_critical"
                TRIM_MEMORY_RUNNING_LOW -> "trim_memory_running_low"
                TRIM_MEMORY_RUNNING_MODERATE -> "trim_memory_running_moderate"
                else -> "other"
            }
            logger.trackInvestigation("on_trim_memory", "${elem.className}-${elem.methodName}", type, null)
        }
    }

    private fun showCloseConfirmDialog() {
        TimingTracker.logCaller()
        AlertDialogFragment.companion
            .newInstance(
                getString(R.string.app_close_confirm_dialog_description),
                getString(R.string.app_close_confirm_dialog_positive),
                getString(R.string.app_close_confirm_dialog_negative),
                true,
            )
            .show(supportFragmentManager, dialogListener)
    }

    /**
     * Only the negative button acts, and it finishes the activity; positive and dismiss leave it
     * open. As a property, it is built with the instance, before any back press can show the
     * dialog.
     */
    private val dialogListener = object : AlertDialogFragment.Listener {
        override fun onPositive() {
        }

        override fun onNegative() {
            finish()
        }

        override fun onDismiss() {
        }
    }
}
