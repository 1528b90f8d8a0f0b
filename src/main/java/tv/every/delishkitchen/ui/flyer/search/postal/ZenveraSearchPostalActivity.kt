/*
 * Hosts a postal search input fragment and, while in the foreground, waits on a shared event bus
 * for search execution events. When one arrives, it opens the shop search result screen with the
 * event's keyword. Registering in onResume and unregistering in onPause keeps these events handled
 * only while this screen is resumed.
 */
package tv.every.delishkitchen.ui.flyer.search.postal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.squareup.otto.Subscribe
import kotterknife.bindView
import app.config.BaseActivity
import tv.every.delishkitchen.R
import app.event.EventRelay as EventBusHolder
import app.event.FlyerSearchBusEvent as SearchExecutionEvent
import navigation.ActivityNavigator as ActivityUtils
import app.menu.SearchLocationType
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity

class ZenveraSearchPostalActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ZenveraSearchPostalActivity::class.java)
        }
    }

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_zenvera_search_input)
        val addZenveraSearchInputSelectorDialogFragment = ZenveraSearchPostalFragment.newInstance()
        // Adds the input fragment into the container under a fixed tag.
        ActivityUtils.addFragment(
            this,
            R.id.zenvera_search_input_container,
            addZenveraSearchInputSelectorDialogFragment,
            "TAG_ZENVERA_SEARCH_INPUT"
        )

        initToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        EventBusHolder.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusHolder.bus.register(this)

        // Asks for the soft keyboard to be shown each time the screen resumes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    @Subscribe
    fun subscribe(event: SearchExecutionEvent) {
        // The bus delivers every event of this class, so any type other than the search execution
        // type is ignored.
        if (event.type != "ZENVERA_SEARCH_EXECUTION") {
            return
        }
        // Passes null for both leading arguments and uses the keyword location type, so the result
        // screen searches by the event's keyword.
        startActivity(
            ShopSearchResultActivity.createIntent(
                this,
                null,
                null,
                event.keyword,
                SearchLocationType.KEYWORD
            )
        )
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)

        setTitle(getString(R.string.zenvera_search_postal))

        val supportActionBar = getSupportActionBar()
        // Enables the home item that onOptionsItemSelected turns into finish().
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }
}
