/*
 * Hosts BrandListFragment under a toolbar titled with the publishers list string, with an up
 * button that closes the activity. onCreate inflates the layout, places the fragment in
 * containerLayout through the launch extension, and then sets up the toolbar. showLoading and
 * hideLoading override base-class hooks to show or remove the spinner.
 */
package tv.every.delishkitchen.ui.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import kotterknife.bindView
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class BrandListActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = getString(R.string.publishers_list_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun hideLoading() {
        // GONE also removes the spinner from layout, unlike INVISIBLE.
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_list)
        launch(
            R.id.containerLayout,
            BrandListFragment.newInstance()
        )
        // The toolbar is found through bindView on first access, so this call must follow
        // setContentView.
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes this activity rather than navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, BrandListActivity::class.java)
        }
    }
}
