/*
 * Hosts CouponListFragment under a toolbar with the coupon list header title and an up button that
 * finishes the activity. It also provides a loading spinner and a Snackbar hook for the base
 * class. The category ID travels in the intent under "EXTRA_DEFAULT_CATEGORY_ID" and is passed to
 * the fragment when onCreate creates it.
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

class CouponListActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)
    /**
     * Falls back to 0 when the extra is absent, matching createIntent's default, so both cases
     * reach the fragment as 0.
     */
    private val categoryId by lazy { intent.getLongExtra("EXTRA_DEFAULT_CATEGORY_ID", 0L) }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.catalina_coupon_list_header))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Anchored to the window's root content view.
     */
    override fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(findViewById(android.R.id.content), text, duration).show()
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_list)
        // The lazy categoryId is first read here, once the activity's intent is available.
        FragmentLauncher.launch(
            this, R.id.containerLayout,
            CouponListFragment.newInstance(categoryId)
        )
        // Runs after setContentView so that bindView can find the toolbar.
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

    companion object {
        fun createIntent(
            context: Context,
            categoryId: Long = 0L
        ): Intent {
            return Intent(context, CouponListActivity::class.java)
                .putExtra("EXTRA_DEFAULT_CATEGORY_ID", categoryId)
        }
    }
}
