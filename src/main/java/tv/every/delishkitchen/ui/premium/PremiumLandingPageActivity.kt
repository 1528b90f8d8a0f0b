/*
 * Shows the premium landing page for the parameters passed in its intent, under a toolbar with an
 * up button. On creation it places the landing fragment in the container and adds a headless login
 * fragment if none is tagged LOGIC_FRAGMENT. It also adds a purchase fragment for the premium
 * landing screen and creates the billing manager exposed through BillingHost. createIntent and the
 * params property share one extra key, so an intent without that extra makes the params read fail.
 */
package tv.every.delishkitchen.ui.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import billing.BillingHost
import billing.BillingManager
import base.BaseDelishActivity
import app.binding.SubscriptionBinding
import app.portal2.PremiumLandingFragment
import login.LoginManager
import login.LoginManagerProvider
import app.param.PremiumLandingPageParams
import app.listing.PremiumRegisterFragment
import app.binding3.ToolbarBinding
import app.menu.ScreenName
import tv.every.delishkitchen.R
import util.replaceFragment

class PremiumLandingPageActivity : BaseDelishActivity(), LoginManagerProvider, BillingHost {

    companion object IntentFactory {
        fun createIntent(context: Context, params: PremiumLandingPageParams): Intent {
            val intent = Intent(context, PremiumLandingPageActivity::class.java)
            intent.putExtra("key_extra_premium_landing_page_params", params)
            return intent
        }
    }

    lateinit var binding: SubscriptionBinding
    lateinit var toolbarBinding: ToolbarBinding
    override lateinit var billingManager: BillingManager

    /**
     * The read waits until first use in onCreate and happens only once. The !! throws if the extra
     * is absent.
     */
    private val paramsLazy = lazy { intent.getParcelableExtra<PremiumLandingPageParams>("key_extra_premium_landing_page_params")!! }
    private val params: PremiumLandingPageParams
        get() = paramsLazy.value

    override fun getLoginManager(): LoginManager =
        supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") as LoginManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarBinding = ToolbarBinding.bind(binding.root)
        // params is first read here.
        replaceFragment(
            R.id.containerLayout,
            PremiumLandingFragment.newInstance(params)
        )

        // Checking the tag first keeps a restored login fragment from being joined by a duplicate.
        if (supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") == null) supportFragmentManager.beginTransaction()
            .add(LoginManager.newInstance(), "LOGIC_FRAGMENT")
            .commit()

        supportFragmentManager.beginTransaction()
            .add(PremiumRegisterFragment.newInstance(ScreenName.PREMIUM_LP), "PREMIUM_PURCHASE_FRAGMENT")
            .commit()

        // Assigned after the fragment transactions are committed. Unlike in MainActivity, its
        // setter is public here.
        billingManager = BillingManager(this)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        title = resources.getString(R.string.premium_subscription_toolbar_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity; any other item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
