/*
 * Shows more recipes for an event. The intent carries a title, shown in the toolbar, and an id,
 * passed to the EventMoreRecipesFragment that fills the container. createIntent writes the same
 * two extra keys that the lazy fields read. Activity results are passed on to whatever fragment is
 * in the container, and the home arrow simply finishes the activity.
 */
package tv.every.delishkitchen.ui.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.config.BaseActivity
import kotterknife.bindView as a
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class EventMoreRecipesActivity : BaseActivity() {

    /**
     * A missing title becomes an empty string rather than null.
     */
    private val eventTitle by lazy { intent.getStringExtra("EVENT_TITLE").orEmpty() }
    /**
     * Defaults to 0 when the extra is absent, and the fragment then receives that 0.
     */
    private val selectedId by lazy { intent.getLongExtra("SELECTED_ID", 0L) }
    private val loadingSpinner: ProgressBar by a(R.id.loading_spinner)
    private val toolbar: Toolbar by a(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_more_recipes)
        launch(R.id.containerLayout, EventMoreRecipesFragment.newInstance(selectedId))
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        // Set after setSupportActionBar, so the activity title appears in the toolbar.
        title = eventTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded by hand so the fragment in containerLayout also sees the result. Nothing
        // happens if the container holds no fragment.
        supportFragmentManager.findFragmentById(R.id.containerLayout)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setupToolbar closes this screen instead of going to a parent
            // screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        fun createIntent(context: Context, eventTitle: String, selectedId: Long): Intent {
            return Intent(context, EventMoreRecipesActivity::class.java).apply {
                putExtra("EVENT_TITLE", eventTitle)
                putExtra("SELECTED_ID", selectedId)
            }
        }
    }
}
