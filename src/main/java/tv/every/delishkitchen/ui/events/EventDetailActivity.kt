package tv.every.delishkitchen.ui.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import f.a
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.event.EventDto
import tv.every.delishkitchen.core.util.FragmentLauncher
import tv.every.delishkitchen.image.ImageLoader
import tv.every.delishkitchen.util.ImageUrlBuilder

class EventDetailActivity : BaseActivity() {

    private val toolbar: Toolbar by a(R.id.toolbar)
    private val collapsingToolbar: CollapsingToolbarLayout by a(R.id.collapsing_toolbar)
    private val headerImage: ImageView by a(R.id.header_image)
    private val loadingSpinner: ProgressBar by a(R.id.loading_spinner)

    private val eventDetailData by lazy(EventDetailDataInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_event_detail)
        // setContentView must run first so that R.id.containerLayout exists to host the fragment.
        FragmentLauncher.launch(
                this,
                R.id.containerLayout,
                EventDetailFragment.newInstance(eventDetailData.id))
        populateHeader()
    }

    private fun populateHeader() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        collapsingToolbar.title = eventDetailData.title

        // The header always requests the MEDIUM size, whatever the source image size.
        val url = ImageUrlBuilder.build(eventDetailData.headerUrl, ImageUrlBuilder.Size.MEDIUM)
        ImageLoader.with(this)
                .load(url)
                .apply {
                    prepare()
                    placeholder(R.drawable.top_img)
                    commit()
                    into(headerImage)
                }
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up ends this activity and returns to whichever screen launched it, not to a fixed
            // parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * The DTO is stored under "EVENT_DATA_EXTRA", so EventDto must be a type Intent.putExtra
         * accepts.
         */
        fun createIntent(context: Context, data: EventDto): Intent {
            return Intent(context, EventDetailActivity::class.java).apply {
                putExtra("EVENT_DATA_EXTRA", data)
            }
        }
    }
}
