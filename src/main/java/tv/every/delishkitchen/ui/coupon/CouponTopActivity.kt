/*
 * Hosts CouponTopFragment in containerLayout under a toolbar titled with the coupon top header,
 * with an up button that finishes the activity. It takes no intent extras. It overrides the base
 * class's Snackbar and loading hooks: snackbars attach to the root content view, and the spinner
 * is shown or removed by switching between VISIBLE and GONE.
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
import kotterknife.bindView
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.ext.FragmentLauncher

class CouponTopActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.catalina_top_header))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(findViewById(android.R.id.content), text, duration).show()
    }

    override fun hideLoading() {
        // GONE removes the spinner from layout as well as hiding it.
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catalina_top)
        FragmentLauncher.launch(this, R.id.containerLayout, CouponTopFragment.newInstance())
        // Called after setContentView so that bindView can resolve the toolbar.
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation just closes this screen and returns to whatever started it.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CouponTopActivity::class.java)
        }
    }
}
