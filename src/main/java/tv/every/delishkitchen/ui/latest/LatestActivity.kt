/*
 * Hosts the latest-recipes list. onCreate inflates the layout, places a LatestFragment in the
 * container view and then sets up the toolbar with an up arrow that closes the screen. The loading
 * spinner is shown and hidden through the showLoading and hideLoading overrides.
 */
package tv.every.delishkitchen.ui.latest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import kotterknife.bindView
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class LatestActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LatestActivity::class.java)
        }
    }

    /**
     * Views bound with bindView are looked up on first access, so they must not be touched before
     * setContentView has run.
     */
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)
    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_latest_list)

        launch(
            R.id.containerLayout,
            LatestFragment.newInstance()
        )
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

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = resources.getString(R.string.new_recipe_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
