/*
 * Hosts a shop flyer screen. It reads an optional shop from the launching intent, shows it in a
 * content fragment, and keeps a headless login fragment under the tag "LOGIC_FRAGMENT". While
 * resumed, it listens on the shared event bus: product clicks open a product detail screen, with a
 * tablet or phone variant, and inquiry clicks open a mail composer. Activity results are passed on
 * to the login fragment, which getLoginManager also finds by the same tag.
 */
package tv.every.delishkitchen.ui.flyer.top

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import app.config.BaseActivity
import com.squareup.otto.Subscribe
import com.google.android.material.snackbar.Snackbar
import app.binding.FlyerTopBinding
import org.koin.android.ext.android.inject as koinInject
import app.event.EventRelay
import app.event.FlyerProductShopBusEvent
import app.event.StringBusEvent
import flyer2.FlyerShopFragment
import login.LoginManager
import login.LoginManagerProvider
import navigation.AppRouter
import app.core.SupportInfoProvider
import app.binding3.ToolbarBinding
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductActivity
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductTabletActivity
import navigation.ActivityNavigator
import util.ScreenUtils

class FlyerTopActivity : BaseActivity(), LoginManagerProvider {
    private lateinit var binding: FlyerTopBinding
    private lateinit var toolbarBinding: ToolbarBinding

    private val shopViewModel: AppRouter by koinInject()

    /**
     * Read once, on first access. It is null when the intent has no "DATA_EXTRA", and also when
     * createIntent was called without a shop, since it then puts null.
     */
    private val shop: FlyerShopDto? by lazy {
        intent.getParcelableExtra("DATA_EXTRA") as FlyerShopDto?
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        title = getString(R.string.zenvera_top_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showSnackbar(text: String, duration: Int) {
        // android.R.id.content is the window's content root, so the snackbar attaches there
        // whatever the layout holds.
        Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, text, duration).show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so the login fragment gets the results of sign-in screens started for it. The
        // tag must match the one used in onCreate and getLoginManager.
        supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlyerTopBinding.inflate(layoutInflater)
        // The toolbar is bound from the inflated root here, because setupToolbar reads the
        // lateinit toolbarBinding and would throw if it were not yet set.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        // This runs on every onCreate, including recreation, so the shop fragment is replaced by a
        // fresh instance built from the same intent extra.
        ActivityNavigator.replaceFragment(
            this,
            R.id.containerLayout,
            FlyerShopFragment.Companion.newInstance(shop),
        )
        // Headless fragment that carries out the login logic
        if (supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") == null) {
            // The fragment is only added when nothing with this tag exists yet, so after
            // recreation the restored instance is reused and no second one is stacked.
            supportFragmentManager
                .beginTransaction()
                .add(LoginManager.newInstance(), "LOGIC_FRAGMENT")
                .commit()
        }

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow just closes this screen instead of navigating to a parent.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // This is paired with the register call in onResume, so bus events are only handled while
        // the screen is in the foreground.
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
    }

    override fun getLoginManager(): LoginManager {
        // This assumes the fragment added in onCreate is present; the cast throws if the tag finds
        // nothing.
        return supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") as LoginManager
    }

    @Subscribe
    fun subscribe(event: FlyerProductShopBusEvent) {
        // Events of any other type are ignored.
        if (event.type == "ZENVERA_PRODUCT_CLICK") {
            // Tablets get their own activity, which opens with a bottom slide animation; phones
            // use the default transition.
            if (ScreenUtils.isTablet(this)) {
                val intent = ZenveraProductTabletActivity.Companion.createIntent(
                    this,
                    event.product,
                    event.shop,
                    event.isShowFooter,
                )
                startActivity(intent)
                // This sets the animation for the startActivity call just made.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
            } else {
                val intent = ZenveraProductActivity.createIntent(
                    this,
                    event.product,
                    event.shop,
                    event.isShowFooter,
                )
                startActivity(intent)
            }
        }
    }

    @Subscribe
    fun subscribeInquiryClick(event: StringBusEvent) {
        // Only the inquiry type is handled; any other string event does nothing.
        when (event.type) {
            "ZENVERA_INQUIRY_CLICK" -> {
                val intent = Intent()
                // ACTION_SENDTO with mailto: data limits the apps offered to mail clients.
                intent.action = Intent.ACTION_SENDTO
                intent.type = "text/plain"
                intent.data = Uri.parse("mailto:")
                // The recipient list is a single fixed support address.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.mail_zenvera_inquiry_title)
                )
                // The mail body comes from SupportInfoProvider, built from this event's text.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    SupportInfoProvider.INSTANCE.loadFlyerText(this, event.text)
                )
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * The shop defaults to null, so the screen can be opened without one.
         */
        fun createIntent(context: Context, shop: FlyerShopDto? = null): Intent {
            return Intent(context, FlyerTopActivity::class.java).apply {
                putExtra("DATA_EXTRA", shop)
            }
        }
    }
}
