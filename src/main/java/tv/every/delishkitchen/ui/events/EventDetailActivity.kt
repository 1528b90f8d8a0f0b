/*
 * Shows one event's detail screen. The EventDto in the launching intent supplies the collapsing
 * toolbar title and the header image, and its id picks the EventDetailFragment hosted in the
 * container. createIntent and the lazy eventDetailData use the same extra key, so the two must be
 * changed together. onCreate sets the layout before any bound view is touched.
 */
package tv.every.delishkitchen.ui.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import kotterknife.bindView as a
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.event.EventDto
import tv.every.delishkitchen.extension.fragment.launch

class EventDetailActivity : BaseActivity() {

    /**
     * kotterknife binds these views lazily by id on first access, so they can only be used after
     * setContentView.
     */
    private val toolbar: Toolbar by a(R.id.toolbar)
    private val collapsingToolbar: CollapsingToolbarLayout by a(R.id.collapsing_toolbar)
    private val headerImage: ImageView by a(R.id.header_image)
    private val loadingSpinner: ProgressBar by a(R.id.loading_spinner)

    /**
     * Read once, on first use. The !! throws if the activity was started without the
     * EVENT_DATA_EXTRA parcelable, as happens when it is not started through createIntent.
     */
    private val eventDetailData by lazy { intent.getParcelableExtra<EventDto>("EVENT_DATA_EXTRA")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_event_detail)
        launch(
                R.id.containerLayout,
                EventDetailFragment.newInstance(eventDetailData.id))
        populateHeader()
    }

    private fun populateHeader() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        collapsingToolbar.title = eventDetailData.title

        // Glide shows top_img while headerUrl is loading.
        Glide.with(this)
                .load(eventDetailData.headerUrl)
                .placeholder(R.drawable.top_img)
                .into(headerImage)
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        loadingSpinner.visibility = View.GONE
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
        fun createIntent(context: Context, data: EventDto): Intent {
            return Intent(context, EventDetailActivity::class.java).apply {
                putExtra("EVENT_DATA_EXTRA", data)
            }
        }
    }
}
