/*
 * Hosts OfferHistoryFragment in containerLayout under a toolbar titled with the history header.
 * The Up arrow finishes the activity. The views are bound with bindView and looked up on first
 * access, which comes after setContentView in onCreate. showMessage, showLoading and hideLoading
 * send the BaseActivity hooks to a snackbar and the loading spinner.
 */
package tv.every.delishkitchen.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import app.config.BaseActivity
import tv.every.delishkitchen.R
import kotterknife.bindView
import navigation.ActivityNavigator as FragmentLauncher

class OfferHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_history)

        FragmentLauncher.replaceFragment(
            this,
            R.id.containerLayout,
            OfferHistoryFragment.newInstance()
        )

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        title = getString(R.string.catalina_history_header)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Looked up lazily, so these views must not be read before setContentView has run.
     */
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)

    override fun showMessage(message: String, length: Int) {
        // The snackbar is anchored to the window's content view, so it shows over whichever
        // fragment is displayed.
        Snackbar.make(findViewById<View>(android.R.id.content)!!, message, length).show()
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Takes no extras.
         */
        fun createIntent(context: Context) =
            Intent(context, OfferHistoryActivity::class.java)
    }
}
