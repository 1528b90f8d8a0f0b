/*
 * Shows the detail list of one curation under a collapsing header. The caller's CurationDto
 * arrives as a parcelable extra, and its id also arrives as a separate long. onCreate launches
 * CurationDetailListFragment for that id and draws the header from whatever DTO is held. A
 * CurationDataLoadedEvent carrying the curation-detail action replaces the held DTO and redraws
 * the header, so the title, PR mark and poster can appear or change after the screen opens.
 */
package tv.every.delishkitchen.ui.curation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.squareup.otto.Subscribe
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout

import binding.bind
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.common.fragment.FragmentLauncher
import tv.every.delishkitchen.constant.ActionConstants
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.event.CurationDataLoadedEvent
import tv.every.delishkitchen.event.EventBus
import tv.every.delishkitchen.image.ImageLoader
import tv.every.delishkitchen.image.ImageRequest
import tv.every.delishkitchen.util.WeatherIconLoader

class CurationDetailListActivity : BaseActivity() {

    companion object IntentFactory {
        private const val CURATION_DATA_EXTRA = "CURATION_DATA_EXTRA"
        /**
         * Stored beside the DTO so an id can still be read when the parcelable extra is absent.
         */
        private const val CURATION_ID_EXTRA = "CURATION_ID_EXTRA"

        fun createIntent(context: Context, data: CurationDto): Intent {
            return Intent(context, CurationDetailListActivity::class.java).apply {
                putExtra(CURATION_DATA_EXTRA, data)
                putExtra(CURATION_ID_EXTRA, data.id)
            }
        }
    }

    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val collapsingToolbar: CollapsingToolbarLayout by bind(R.id.collapsing_toolbar)
    private val headerImage: ImageView by bind(R.id.header_image)
    private val loadingSpinner: ProgressBar by bind(R.id.loading_spinner)
    private val prMark: LinearLayout by bind(R.id.curation_pr)

    /**
     * Defaults to 0 when the extra is missing; it is used only when no DTO came with the intent.
     */
    private val curationId: Long by lazy {
        intent.getLongExtra(CURATION_ID_EXTRA, 0)
    }

    /**
     * Null until set from the intent or a loaded event; updateUi hides the header while it stays
     * null.
     */
    private var curationDto: CurationDto? = null

    /**
     * Redraws the whole header from curationDto. It runs from onCreate and after each matching
     * event, so it sets the action bar again each time.
     */
    private fun updateUi() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val curation = curationDto
        if (curation != null) {
            collapsingToolbar.visibility = View.VISIBLE
            collapsingToolbar.title = curation.title
            // The PR badge is shown only for curations flagged isPr.
            prMark.visibility = if (curation.isPr) View.VISIBLE else View.GONE
            headerImage.visibility = View.VISIBLE

            // Builds the poster URL at MEDIUM size; while it loads, top_img is shown, and the
            // image is center-cropped to fill headerImage.
            val url = WeatherIconLoader.loadTogetterImageUrl(
                curation.posterUrl, WeatherIconLoader.ImageSize.MEDIUM
            )
            val request: ImageRequest<Drawable> = ImageLoader
                .with(this)
                .asOptionalBitmap(url)
            request.centerCrop()
            request.placeHolder(R.drawable.top_img)
            request.error()
            request.into(headerImage)
        } else {
            // INVISIBLE keeps the toolbar's space in the layout, unlike the GONE used for the mark
            // and the image.
            collapsingToolbar.visibility = View.INVISIBLE
            prMark.visibility = View.GONE
            headerImage.visibility = View.GONE
        }
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        curationDto = intent.getParcelableExtra(CURATION_DATA_EXTRA)
        // Prefers the DTO's id; with no DTO and no id extra, the fragment gets 0.
        val id = curationDto?.id ?: curationId

        setContentView(R.layout.activity_curation_detail_list)

        // Launched after setContentView so containerLayout exists.
        FragmentLauncher.launch(this, R.id.containerLayout, CurationDetailListFragment.newInstance(id))

        updateUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        EventBus.get().c(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.get().b(this)
    }

    // Only reacts to data loaded for the curation detail screen
    @Subscribe
    fun subscribeDataLoaded(event: CurationDataLoadedEvent) {
        // Events with any other action leave the held DTO and the header untouched.
        when (event.action) {
            ActionConstants.curationDetailKey() -> {
                // Replaces the DTO that came with the intent, so this and any later redraw use the
                // loaded data.
                curationDto = event.curation
                updateUi()
            }
        }
    }
}
