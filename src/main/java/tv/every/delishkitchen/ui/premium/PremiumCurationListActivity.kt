/*
 * Shows a curation list under a toolbar whose title comes from the launching intent. onCreate
 * places the list fragment in the container and then sets up the toolbar.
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
import app.curation.CurationListFragment
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class PremiumCurationListActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)
    /**
     * Read once, on first use in setupToolbar. A missing extra gives an empty title, not a crash.
     */
    private val headerTitle by lazy { intent.getStringExtra(HEADER_TITLE_EXTRA) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_curation_list)
        launch(R.id.containerLayout, CurationListFragment.create())
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = headerTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The up arrow finishes the activity rather than navigating to a declared parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The spinner is only shown or hidden, with no call counting, so a single hideLoading clears
     * it.
     */
    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    companion object {
        private const val HEADER_TITLE_EXTRA = "HEADER_TITLE_EXTRA"

        /**
         * The header title is the only extra this screen reads, and it becomes the toolbar title.
         */
        fun createIntent(context: Context, headerTitle: String): Intent {
            val intent = Intent(context, PremiumCurationListActivity::class.java)
            intent.putExtra(HEADER_TITLE_EXTRA, headerTitle)
            return intent
        }
    }
}
