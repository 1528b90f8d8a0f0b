/*
 * Shows one flyer product for one shop. The product, the shop and a footer flag travel as intent
 * extras built by createIntent, are read lazily on first use, and are handed to a
 * FlyerProductShopFragment placed in the container layout. The toolbar shows the shop's chain and
 * name. The activity is registered with the event bus only between onResume and onPause, hides the
 * keyboard on pause, and drops the last analytics referrer only when it is finishing rather than
 * being recreated.
 */
package tv.every.delishkitchen.ui.flyer.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.ZenveraProductBinding2
import app.config.BaseActivity
import app.event.EventRelay
import app.flyer.shop.FlyerProductShopFragment
import app.logging.AnalyticsTracker
import com.google.android.material.snackbar.Snackbar
import navigation.ActivityNavigator
import org.koin.android.ext.android.inject as koinInject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto

class ZenveraProductActivity : BaseActivity() {
    /**
     * The non-null assertion throws on first access if the activity was started without this
     * extra; createIntent always puts it.
     */
    private val product: FlyerProductDto by lazy { intent.getParcelableExtra<FlyerProductDto>(PRODUCT_DATA_ARG)!! }
    private val shop: FlyerShopDto by lazy { intent.getParcelableExtra<FlyerShopDto>(SHOP_DATA_ARG)!! }
    /**
     * Defaults to true when the extra is absent, the same default createIntent uses.
     */
    private val showFooter: Boolean by lazy { intent.getBooleanExtra(IS_SHOW_FOOTER_ARG, true) }
    private val tracker: AnalyticsTracker by koinInject()

    private lateinit var binding: ZenveraProductBinding2

    override fun showSnackbar(text: String, duration: Int) {
        val contentView = findViewById<View>(android.R.id.content)
        Snackbar.make(contentView!!, text, duration).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZenveraProductBinding2.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // product and shop are first read here, so a missing extra fails during onCreate rather
        // than later.
        val fragment = FlyerProductShopFragment.FACTORY.newInstance(product, shop, showFooter)
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, fragment)
        bindShopHeader()
    }

    private fun bindShopHeader() {
        // supportActionBar is null until setSupportActionBar runs, so the up-button call below
        // must come after it.
        setSupportActionBar(binding.toolbar)
        binding.toolbarChainText.text = shop.chainName
        binding.toolbarNameText.text = shop.name
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed only for a configuration change, so
        // the referrer is removed once, on a real exit.
        if (isFinishing) {
            tracker.removeLastReferrer()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in bindShopHeader closes this screen with finish.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with register in onResume, so bus events reach this activity only while it is in
        // the foreground.
        EventRelay.bus.unregister(this)
        // When no view holds focus, nothing is hidden or cleared.
        currentFocus?.let {
            val mgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            it.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
    }

    /**
     * The keys are private, so outside code sets the extras only through createIntent.
     */
    companion object IntentFactory {
        private const val PRODUCT_DATA_ARG = "PRODUCT_DATA_ARG"
        private const val SHOP_DATA_ARG = "SHOP_DATA_ARG"
        private const val IS_SHOW_FOOTER_ARG = "IS_SHOW_FOOTER_ARG"

        fun createIntent(
            context: Context, product: FlyerProductDto,
            shop: FlyerShopDto, showFooter: Boolean = true
        ): Intent {
            return Intent(context, ZenveraProductActivity::class.java).apply {
                putExtra(PRODUCT_DATA_ARG, product)
                putExtra(SHOP_DATA_ARG, shop)
                putExtra(IS_SHOW_FOOTER_ARG, showFooter)
            }
        }
    }
}
