/*
 * Hosts the premium expert list. onCreate inflates its layout, places an ExpertListFragment in the
 * container view, and then sets up the toolbar, titled from a string resource, with an up arrow
 * that finishes the activity. A spinner is toggled through the showLoading and hideLoading
 * overrides.
 */
package tv.every.delishkitchen.ui.premium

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

class ExpertListActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ExpertListActivity::class.java)
        }
    }

    /**
     * Bound lazily, so these views only resolve after setContentView in onCreate has inflated
     * them.
     */
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_list)

        launch(
            R.id.containerLayout,
            ExpertListFragment.newInstance()
        )
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home; returning true after finish marks
        // it as handled.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = resources.getString(R.string.premium_expert_list_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
