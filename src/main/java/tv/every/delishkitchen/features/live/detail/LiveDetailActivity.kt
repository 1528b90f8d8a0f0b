/*
 * Builds the view model from three intent extras, the live id, advertiser and source screen.
 * onCreate then attaches the view model's LiveData to the views, fills the advertiser row at once
 * when an advertiser was passed, logs the screen view and starts loading. Each announcement that
 * arrives fills the texts and image and rebinds the footer click, whose target depends on the live
 * state. The followed state only swaps the action button's label, while toggling it is left to the
 * view model.
 */
package tv.every.delishkitchen.features.live.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.DateUtils
import app.core.ImageLoader
import app.live.LiveDetailViewModel
import app.live.binding.ScreenAppBarBinding
import app.livechat.StringResources
import app.menu.ScreenName
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.every.delishkitchen.core.model.live.Announcement
import tv.every.delishkitchen.core.model.live.LiveState
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

/**
 * A live's announcement page: its key visual, state, title, start time and texts, the advertiser
 * with a follow button, and a button that opens the live (streaming) or its archive. Opened by
 * AppNavigator with the live id, the advertiser and the screen it came from.
 */
class LiveDetailActivity : AppCompatActivity() {

    /**
     * Lazy, so the views are first inflated when onCreate reads binding.root.
     */
    private val binding by lazy { ScreenAppBarBinding.inflate(layoutInflater) }

    /**
     * Falls back to id 0 when the extra is missing, and to UNKNOWN when the screen extra is absent
     * or is not a ScreenName.
     */
    private val viewModel: LiveDetailViewModel by viewModel {
        parametersOf(
            intent.getLongExtra(EXTRA_LIVE_ID, 0L),
            advertiserExtra(),
            intent.getSerializableExtra(EXTRA_SCREEN) as? ScreenName ?: ScreenName.UNKNOWN
        )
    }

    /**
     * API 33 added the typed getParcelableExtra; older releases need the untyped, deprecated
     * overload, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun advertiserExtra(): AdvertiserDto? =
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(EXTRA_ADVERTISER, AdvertiserDto::class.java)
        else intent.getParcelableExtra(EXTRA_ADVERTISER)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.closeButton.setOnClickListener { finish() }
        viewModel.loading.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.announcement.observe(this) { showAnnouncement(it) }
        viewModel.followed.observe(this) {
            binding.actionButton.setText(if (it) StringResources.live_detail_following else StringResources.live_detail_follow)
        }
        // Filled once from the view model rather than observed; with no advertiser the name, icon
        // and its click stay as the layout has them.
        viewModel.advertiser?.let { advertiser ->
            binding.nameText.text = advertiser.name
            ImageLoader().load(binding.iconView, advertiser.imageUrl, null)
            binding.nameText.setOnClickListener { viewModel.openAdvertiser(this, advertiser) }
        }
        // The label changes only when followed emits after the toggle.
        binding.actionButton.setOnClickListener { viewModel.toggleFollow() }
        viewModel.trackScreenView()
        viewModel.loadAnnouncement()
    }

    private fun showAnnouncement(announcement: Announcement) {
        supportActionBar?.title = announcement.title
        binding.titleText.text = announcement.title
        // Shows the raw enum constant name of the state.
        binding.statusText.text = announcement.state.name
        // startAt is parsed as ISO 8601 and shown as year/month/day, weekday, then hour:minute,
        // with month, day and hour unpadded.
        binding.dateText.text = DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(announcement.startAt), "yyyy/M/d(E) H:mm")
        binding.descriptionText.text = announcement.description
        binding.linkedText.text = announcement.content
        ImageLoader().load(binding.imageView, announcement.keyVisualImageUrl, null)
        // A streaming live opens the live screen, which answers to onActivityResult; a finished
        // one opens its archive.
        binding.footerText.setOnClickListener {
            // Any state outside these three leaves the footer click doing nothing.
            when (announcement.state) {
                // REQUEST_LIVE is the request code passed along for the result.
                LiveState.STREAMING -> viewModel.openAnnouncementForResult(this, announcement.liveId, REQUEST_LIVE)
                LiveState.ARCHIVE, LiveState.END_STREAMING -> viewModel.openAnnouncement(this, announcement.liveId)
                else -> Unit
            }
        }
        // Runs on every announcement delivered, so a re-emission logs again.
        viewModel.logAnnouncementView()
    }

    /**
     * Up finishes this activity instead of going to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_LIVE_ID = "key_extra_live_id"
        private const val EXTRA_ADVERTISER = "key_extra_advertiser"
        private const val EXTRA_SCREEN = "key_extra_screen"
        private const val REQUEST_LIVE = 1

        /**
         * advertiser may be null; it travels as a Parcelable and the screen as a Serializable.
         */
        fun createIntent(context: Context, liveId: Long, advertiser: AdvertiserDto?, from: ScreenName): Intent =
            Intent(context, LiveDetailActivity::class.java)
                .putExtra(EXTRA_LIVE_ID, liveId)
                .putExtra(EXTRA_ADVERTISER, advertiser)
                .putExtra(EXTRA_SCREEN, from)
    }
}
