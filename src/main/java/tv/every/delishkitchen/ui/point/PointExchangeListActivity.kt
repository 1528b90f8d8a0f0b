/*
 * Hosts the point exchange list. onCreate inflates the layout, launches the exchange-list fragment
 * into the container view and sets up a titled toolbar whose up arrow finishes the activity. It
 * overrides showMessage to show a Snackbar, and the loading hooks to toggle a spinner.
 */
package tv.every.delishkitchen.ui.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import kotterknife.bindView
import app.config.BaseActivity
import app.module.PointExchangeListFragment as PointExchangeFragment
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class PointExchangeListActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PointExchangeListActivity::class.java)
        }
    }

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)

    override fun showMessage(text: String, duration: Int) {
        // The Snackbar anchors on the window's content view, and requireViewById throws rather
        // than returning null if that view is missing. The duration is passed through unchanged,
        // so it must be a Snackbar length value.
        Snackbar.make(requireViewById<View>(android.R.id.content), text, duration).show()
    }

    override fun showLoading() {
        // Visible while loading; hideLoading sets GONE so the spinner leaves the layout.
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_exchange_list)

        launch(
            R.id.containerLayout,
            PointExchangeFragment()
        )
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after setContentView, because the lazily bound toolbar can only be found once the
     * layout is inflated.
     */
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = resources.getString(R.string.point_home_menu_exchange)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
