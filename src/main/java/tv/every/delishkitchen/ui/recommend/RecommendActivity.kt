/*
 * Shows the recommendation list screen: onCreate inflates the layout, places a new
 * RecommendListFragment into the container view, then makes the toolbar the action bar with a
 * title and an up button. The loading spinner is shown and hidden through the BaseActivity hooks.
 * Tapping up closes the activity.
 */
package tv.every.delishkitchen.ui.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import binding.bindView
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.ext.FragmentLauncher

class RecommendActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RecommendActivity::class.java)
        }
    }

    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)
    private val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_list)
        FragmentLauncher.launch(
            this,
            R.id.containerLayout,
            RecommendListFragment.newInstance()
        )
        // The toolbar is looked up in the inflated layout, so this has to follow setContentView.
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        resources.getString(R.string.title_recommend).apply {
            title = this
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This is the up arrow enabled in setupToolbar. Finishing returns to whichever screen
            // started this activity.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
