/*
 * Shows a premium campaign landing screen. onCreate sets the layout, places the landing fragment
 * in the container, adds the purchase fragment with no container, creates the billing manager and
 * sets up the toolbar. The three extras that createIntent writes are read lazily and passed to the
 * landing params and the view tracking. While resumed, the activity is registered on the event
 * bus, and its loading and snackbar hooks act on its own views.
 */
package tv.every.delishkitchen.ui.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject as koinInject
import kotterknife.bindView
import app.config.BaseActivity
import app.event.EventRelay
import app.history2.CommonPrefs
import app.listing.PremiumRegisterFragment
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.param.PremiumLandingPageParams
import app.portal2.PremiumLandingFragment
import billing.BillingHost
import billing.BillingManager
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

/**
 * Hosts the billing manager for its fragments through BillingHost, and gives the loading and
 * snackbar hooks.
 */
class PremiumCampaignActivity : BaseActivity(), BillingHost {

    /**
     * Exposed through BillingHost. A new BillingManager is built on every onCreate, including when
     * a configuration change recreates the activity.
     */
    override lateinit var billingManager: BillingManager

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)
    private val layout: CoordinatorLayout by bindView(R.id.premium_campaign)
    private val commonPreference: CommonPrefs by koinInject()
    private val logger: AnalyticsTracker by koinInject()
    /**
     * Each extra is read from the launching intent on first access. A missing extra becomes "",
     * and createIntent's defaults are also "", so createIntent(context) alone yields three empty
     * strings.
     */
    private val type by lazy { intent.getStringExtra(PREMIUM_TYPE) ?: "" }
    private val option by lazy { intent.getStringExtra(PREMIUM_OPTION) ?: "" }
    private val feature by lazy { intent.getStringExtra(PREMIUM_FEATURE) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_campaign)
        // billingManager is only set after the fragments are added. Being lateinit, reading it before then
        // throws UninitializedPropertyAccessException.
        launch(R.id.containerLayout, PremiumLandingFragment.newInstance(PremiumLandingPageParams(feature, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)))
        // The offer's purchase runs in the register fragment, on this screen's billing manager.
        supportFragmentManager.beginTransaction()
            .add(PremiumRegisterFragment.newInstance(ScreenName.PREMIUM_LP), "PREMIUM_PURCHASE_FRAGMENT")
            .commit()
        billingManager = BillingManager(this)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = resources.getString(R.string.premium_subscription_toolbar_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The up arrow finishes this activity and returns to whatever launched it. All other items go
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause, so bus events arrive only while
        // the screen is in the foreground. The view tracking below runs on every resume, so coming
        // back from another screen logs another view.
        EventRelay.bus.register(this)
        // Record that the campaign screen was shown
        logger.trackViewedPremiumPortal(commonPreference.isPremium(), null, null, null, null, feature, type, option, null, null, null)
    }

    override fun onPause() {
        super.onPause()
        EventRelay.bus.unregister(this)
    }

    /**
     * Both hooks only set the spinner's visibility and do not count calls, so one hideLoading
     * clears any number of showLoading calls.
     */
    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    /**
     * The snackbar is attached to the coordinator layout, so swipe-to-dismiss works. The length is
     * passed straight through as the Snackbar duration, such as Snackbar.LENGTH_SHORT.
     */
    override fun showSnackbar(text: String, length: Int) {
        Snackbar.make(layout, text, length).show()
    }

    companion object {
        private const val PREMIUM_TYPE = "PREMIUM_TYPE"
        private const val PREMIUM_OPTION = "PREMIUM_OPTION"
        private const val PREMIUM_FEATURE = "PREMIUM_FEATURE"

        fun createIntent(
            context: Context,
            type: String = "",
            option: String = "",
            feature: String = ""
        ): Intent {
            return Intent(context, PremiumCampaignActivity::class.java).apply {
                putExtra(PREMIUM_TYPE, type)
                putExtra(PREMIUM_OPTION, option)
                putExtra(PREMIUM_FEATURE, feature)
            }
        }
    }
}
