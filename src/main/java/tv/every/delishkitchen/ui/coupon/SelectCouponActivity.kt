/*
 * Hosts the coupon selection screen for a picture URI passed in through the intent. createIntent
 * stores the URI as an extra, and onCreate inflates the layout and launches SelectCouponFragment
 * with that URI into containerLayout. The toolbar then gets an Up arrow that finishes the
 * activity. Snackbar messages and the loading spinner are shown through BaseActivity overrides.
 */
package tv.every.delishkitchen.ui.coupon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.google.android.material.snackbar.Snackbar

import binding.bind
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.common.fragment.FragmentLauncher

class SelectCouponActivity : BaseActivity() {

    companion object IntentFactory {
        private const val EXTRA_URI = "EXTRA_URI"

        /**
         * The URI is stored under EXTRA_URI, the same key pictureUri reads back.
         */
        fun createIntent(context: Context, uri: Uri?): Intent {
            return Intent(context, SelectCouponActivity::class.java).putExtra(EXTRA_URI, uri)
        }
    }

    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bind(R.id.loading_spinner)

    /**
     * Read from the intent once, on its first access in onCreate.
     */
    private val pictureUri: Uri by lazy {
        this.intent.getParcelableExtra<Uri>(EXTRA_URI)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = getString(R.string.catalina_select_coupon_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showSnackbar(text: String, duration: Int) {
        // Anchored to the window's root content view, so it shows whatever fragment is in the
        // container; duration is passed straight to Snackbar.
        Snackbar.make(findViewById(android.R.id.content), text, duration).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_coupon)

        // containerLayout exists only after setContentView, so this call must follow it.
        FragmentLauncher.launch(this, R.id.containerLayout, SelectCouponFragment.newInstance(pictureUri))

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
