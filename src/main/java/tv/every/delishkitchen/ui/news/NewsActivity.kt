/*
 * Shows the news screen. onCreate inflates its layout, puts a NewsFragment into the container
 * view, then binds the toolbar as the action bar with the settings-info title and an up arrow.
 * Pressing that arrow finishes the activity.
 */
package tv.every.delishkitchen.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import kotterknife.bindView
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class NewsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NewsActivity::class.java)
        }
    }

    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        launch(
            R.id.containerLayout,
            NewsFragment.newInstance()
        )
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reports as android.R.id.home; finishing and returning true consumes it,
        // while any other item goes to the superclass.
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
        title = resources.getString(R.string.setting_info)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
