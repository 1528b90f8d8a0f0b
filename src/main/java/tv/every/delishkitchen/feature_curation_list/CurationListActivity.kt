/*
 * Hosts the curation list screen: onCreate inflates the layout, puts a CurationListFragment into
 * containerLayout through ActivityNavigator, then makes the toolbar the action bar with an Up
 * arrow that closes the activity. The spinner is shown and removed through the showLoading and
 * hideLoading overrides.
 */
package tv.every.delishkitchen.feature_curation_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import app.config.BaseActivity
import app.curation.CurationListFragment
import navigation.ActivityNavigator
import tv.every.delishkitchen.R

class CurationListActivity : BaseActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, CurationListActivity::class.java)
        }
    }

    /**
     * Resolved on first access, so it must not be read before setContentView; requireViewById
     * throws if the id is missing from the layout.
     */
    private val toolbar: Toolbar by lazy { requireViewById<Toolbar>(R.id.toolbar) }
    private val loadingSpinner: ProgressBar by lazy { requireViewById<ProgressBar>(R.id.loading_spinner) }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = getString(R.string.feature_list_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the fragment is placed and setupToolbar runs, since both need views
        // from this layout.
        setContentView(R.layout.activity_curation_list)

        ActivityNavigator.replaceFragment(this, R.id.containerLayout, CurationListFragment.create())

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the Up arrow enabled in setupToolbar; finishing returns to the screen below in
        // the back stack, and returning true marks the tap as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
