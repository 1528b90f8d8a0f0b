/*
 * Shows a point history screen for a PointDto handed over in the starting intent. createIntent
 * stores it under the POINT_DTO_EXTRA key, the lazy pointDto reads it back, and onCreate passes it
 * to a PointHistoryFragment placed in the container view. The toolbar gets a title and an up arrow
 * that finishes the activity; messages go to a Snackbar and loading toggles a spinner.
 */
package tv.every.delishkitchen.ui.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import kotterknife.bindView
import app.config.BaseActivity
import feed.history.PointHistoryFragment
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.point.PointDto
import tv.every.delishkitchen.extension.fragment.launch

class PointHistoryActivity : BaseActivity() {

    companion object {
        /**
         * dto may be null, and the null is carried through to the fragment unchanged.
         */
        fun createIntent(context: Context, dto: PointDto?): Intent {
            return Intent(context, PointHistoryActivity::class.java).apply {
                putExtra("POINT_DTO_EXTRA", dto)
            }
        }
    }

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)
    /**
     * Read lazily on first use, which is in onCreate; getParcelableExtra gives null when the extra
     * is absent or was stored as null.
     */
    private val pointDto by lazy { intent.getParcelableExtra<PointDto>("POINT_DTO_EXTRA") }

    override fun showMessage(text: String, duration: Int) {
        Snackbar.make(requireViewById<View>(android.R.id.content), text, duration).show()
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_history)

        launch(
            R.id.containerLayout,
            PointHistoryFragment.newInstance(pointDto)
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
        title = resources.getString(R.string.point_home_menu_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
