package tv.every.delishkitchen.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.util.fragment.FragmentLauncher

/**
 * This activity hosts OfferHistoryFragment under a toolbar with an up button. It reads no extras.
 */
class OfferHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_history)

        FragmentLauncher.setFragment(
            this,
            R.id.containerLayout,
            OfferHistoryFragment.newInstance()
        )

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes this screen instead of navigating to a parent.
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

        supportActionBar?.d(true)
    }

    private val toolbar: Toolbar by f.i_2.a(this, R.id.toolbar)
    private val loadingSpinner: ProgressBar by f.i_2.a(this, R.id.loading_spinner)

    override fun showMessage(message: String, length: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content), message, length).k()
    }

    /**
     * GONE also frees the spinner's layout space.
     */
    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, OfferHistoryActivity::class.java)
    }
}
