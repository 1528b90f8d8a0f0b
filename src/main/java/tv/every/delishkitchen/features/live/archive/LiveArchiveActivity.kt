/*
 * Plays a recorded live stream as HLS through a shared player manager and layers the advertiser
 * header, a recipe carousel and a product carousel over the video. onCreate attaches the view
 * model observers, requests the live detail and opens a mute or volume dialog. When the detail
 * arrives, the detail observer builds the player and wires every control from that one object.
 * Scrub callbacks keep seek statistics in fields, which onDestroy zeroes after logging the final
 * position. While the screen is resumed, observers on volume URIs push the system music volume to
 * the player manager, and the back press hands the advertiser back to the caller.
 */
package tv.every.delishkitchen.features.live.archive

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import app.core.CustomTabLauncher
import com.google.android.material.imageview.ShapeableImageView
import app.live.binding.LiveArchiveBinding
import app.favorite.RecipeFavoriteSheet
import kotlin.math.max
import kotlin.math.roundToInt
import live2.LiveBrandMenuSheet
import live2.LiveMuteDialog
import live2.TapGestureListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.player2.VideoPlayerManager
import app.util.observeValue
import app.util.setSafeOnClickListener
import app.menu.ScreenName
import tv.every.delishkitchen.core.model.live.LiveDetail
import tv.every.delishkitchen.core.model.live.Product
import tv.every.delishkitchen.core.model.live.Recipe
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.features.live.R
import tv.every.delishkitchen.features.live.widget.LiveArchiveBrandDetailView
import tv.every.delishkitchen.features.live.widget.LiveProductCarouselView
import tv.every.delishkitchen.features.live.widget.LiveRecipeCarouselView
import live.archive.LiveArchiveViewModel
import settings.volume.VolumeSettings

class LiveArchiveActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; onDestroy reads it
     * again to detach the player and listeners.
     */
    private val binding: LiveArchiveBinding by lazy {
        LiveArchiveBinding.inflate(layoutInflater)
    }

    private var touchListener: View.OnTouchListener? = null
    /**
     * Kept in a field so onDestroy can clear it after removing it from the control view.
     */
    private var playerTouchListener: View.OnTouchListener? = null
    /**
     * Largest position in milliseconds at which a scrub was completed, never lowered until
     * resetPlaybackState.
     */
    private var lastSeekPosition: Long = 0
    /**
     * Running sum of forward scrub distances only; from a start of 0, scrubbing to 30000, then
     * 10000, then 25000 adds 30000, 0 and 15000 for 45000.
     */
    private var watchedPosition: Long = 0
    /**
     * Counts every scrub start, including scrubs that end cancelled.
     */
    private var seekCount: Int = 0
    /**
     * Position of the previous completed scrub, used as the base for the next watchedPosition
     * step.
     */
    private var startPosition: Long = 0
    /**
     * Filled in onResume and unregistered in onPause; the list is only emptied at the next
     * onResume.
     */
    private val contentObservers: MutableList<ContentObserver> = mutableListOf()

    /**
     * Reads the same extra keys that createIntent writes; a missing id becomes 0, and a missing or
     * non-ScreenName value becomes UNKNOWN.
     */
    private val liveArchiveViewModel: LiveArchiveViewModel by viewModel {
        parametersOf(
            intent.getLongExtra("key_extra_live_id", 0),
            intent.getSerializableExtra("key_extra_from_screen") as? ScreenName
                ?: ScreenName.UNKNOWN
        )
    }

    /**
     * Every call into it uses the key "KEY_LIVE_ARCHIVE_VIDEO", so init, speed changes and release
     * all address one player.
     */
    private val playerViewModel: VideoPlayerManager by inject()

    companion object {

        // The screen value is stored so the view model factory can read it back with
        // getSerializableExtra.
        fun createIntent(context: Context, liveId: Long, from: ScreenName): Intent {
            return Intent(context, LiveArchiveActivity::class.java).apply {
                putExtra("key_extra_live_id", liveId)
                putExtra("key_extra_from_screen", from)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Observers are attached before loading is requested, and all player setup waits for the
        // detail observer.
        observeViewModel()
        liveArchiveViewModel.loadLiveDetail()

        // Runs at every creation whatever the load outcome, and mutes the player manager before
        // the dialog appears.
        showVolumeDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends position and duration in seconds (milliseconds divided by 1000f) and whether
        // volume is above zero, with 0 or false when no player is attached; this must precede
        // releasePlayer, which detaches the player.
        liveArchiveViewModel.logPlaybackSeek(
            binding.playerView.player?.currentPosition?.div(1000f) ?: 0f,
            binding.playerView.player?.duration?.div(1000f) ?: 0f,
            (binding.playerView.player?.volume ?: 0f) > 0f
        )
        resetPlaybackState()
        releasePlayer()
        // Dropping the touch listener means the control view no longer holds the gesture object
        // after destruction.
        binding.playerView.setOnTouchListener(null)
        touchListener = null
        binding.playerControlView.setOnTouchListener(null)
        playerTouchListener = null
    }

    override fun onPause() {
        super.onPause()
        // Observers are registered on the application context's resolver, so they must be removed
        // here or they keep firing after the screen leaves the foreground.
        contentObservers.forEach {
            applicationContext.contentResolver.unregisterContentObserver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so that, after this loop, the list holds only this resume's observers,
        // matching what onPause will unregister.
        contentObservers.clear()
        VolumeSettings.getVolumeUriList().forEach { uri ->
            val handler = Handler()
            val observer = object : ContentObserver(handler) {

                // Reads the current music stream volume, forwards it to the player manager and
                // closes the mute dialog if it is still showing.
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    val audioManager =
                        (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    val systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    playerViewModel.onPageSelected(systemVolume)
                    supportFragmentManager.findFragmentByTag(LiveMuteDialog.TAG)
                        ?.let { it as? DialogFragment }?.dismiss()
                }
            }
            // Passing true also reports changes to URIs below the given one.
            applicationContext.contentResolver.registerContentObserver(
                uri,
                true,
                observer
            )
            contentObservers.add(observer)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, the code handed to openAdvertiserPage from the brand menu, is
        // handled, and only with RESULT_OK and a non-null intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // API 33 and later use the typed lookup; older releases read a plain Parcelable and
            // cast it, and a wrong type becomes null and is ignored.
            val advertiser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("key_extra_advertiser", AdvertiserDto::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("key_extra_advertiser") as? AdvertiserDto
            }
            advertiser?.let {
                // The follow button is hidden once followed, and the view model is updated so the
                // followed observer refreshes the view too.
                binding.brandDetailView.showFollowButton = !advertiser.isFollowed
                liveArchiveViewModel.setFollowed(advertiser.isFollowed)
            }
        }
    }

    private fun initPlayer(liveDetail: LiveDetail) {
        // Controls stay hidden until the listener below sees STATE_READY.
        binding.playerControlView.hide()
        val mediaSource = playerViewModel.createHlsMediaSource(
            "KEY_LIVE_ARCHIVE_VIDEO",
            liveDetail.archiveUrl
        )

        val player = playerViewModel.getOrCreatePlayer("KEY_LIVE_ARCHIVE_VIDEO")
        // Shows the controls on every change into STATE_READY, including after buffering.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    binding.playerControlView.show()
                }
            }
        })
        player.apply {
            // Set before prepare so playback starts as soon as enough media is buffered.
            playWhenReady = true
            setMediaSources(listOf(mediaSource))
            prepare()
        }
        binding.playerView.player = player
        binding.playerControlView.player = player
        // Applies the manager's stored speed, and the speed button icon below is set to its label
        // to match.
        playerViewModel.applyPlaybackSpeed(
            "KEY_LIVE_ARCHIVE_VIDEO"
        )
        binding.playerControlView.requireViewById<AppCompatImageView>(R.id.button_video_speed)
            .setImageResource(playerViewModel.playbackSpeed.labelRes)
    }

    private fun observeViewModel() {
        // Every detail emission reruns the whole setup; initPlayer comes first so the player is
        // attached before controls and gestures refer to it.
        liveArchiveViewModel.detail.observeValue(this) { liveDetail ->
            initPlayer(liveDetail)
            setupCloseButton()
            registerBackResult(liveDetail.advertiser)
            bindLiveDetail(liveDetail)
            bindRecipes(liveDetail)
            bindProducts(liveDetail)
            setupPlayerControls(liveDetail)
        }

        // Follow state changes from toggleFollow or from the advertiser page result both reach the
        // header through this observer.
        liveArchiveViewModel.followed.observeValue(this) { isFollowed ->
            binding.brandDetailView.apply {
                updateFollowState = isFollowed
            }
        }
    }

    private fun releasePlayer() {
        // The views are detached before the manager releases the player, so no view keeps a
        // released player.
        binding.playerControlView.hide()
        binding.playerView.player = null
        binding.playerControlView.player = null
        playerViewModel.releasePlayer("KEY_LIVE_ARCHIVE_VIDEO")
    }

    private fun resetPlaybackState() {
        lastSeekPosition = 0
        watchedPosition = 0
        seekCount = 0
        startPosition = 0
    }

    private fun registerBackResult(advertiserDto: AdvertiserDto?) {
        // Tied to this activity's lifecycle; while it is registered, back always finishes with
        // RESULT_OK and the advertiser taken from the detail, which may be null.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("key_extra_advertiser", advertiserDto)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun bindLiveDetail(liveDetail: LiveDetail) {
        binding.brandDetailView.apply {
            // The title shown is the advertiser name, not a live title field.
            liveTitle = liveDetail.advertiser?.name
            liveDate = liveDetail.startAt
            // True only when an advertiser exists and is not followed; a null advertiser gives
            // false.
            showFollowButton = liveDetail.advertiser?.isFollowed == false
            advertiser = liveDetail.advertiser
            showPrMark = liveDetail.isPr
            listener = object : LiveArchiveBrandDetailView.LiveArchiveBrandDetailListener {
                override fun onMenuClick() {
                    LiveBrandMenuSheet.newInstance()
                        .show(
                            supportFragmentManager,
                            object : LiveBrandMenuSheet.LiveBrandMenuListener {
                                override fun onMoveToLiveDetail() {
                                    // Request code 1 is what onActivityResult checks for.
                                    liveArchiveViewModel.openAdvertiserPage(
                                        this@LiveArchiveActivity,
                                        1
                                    )
                                }
                            }
                        )
                }

                override fun onFollowClick() {
                    liveArchiveViewModel.toggleFollow()
                }
            }
        }
    }

    private fun setupCloseButton() {
        // Routed through the dispatcher so the close button sets the same result as a system back
        // press.
        binding.imageView.setSafeOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPlayerControls(liveDetail: LiveDetail) {
        binding.playerControlView.requireViewById<AppCompatImageView>(R.id.button_video_speed)
            .setOnClickListener {
                playerViewModel.updatePlaybackSpeed("KEY_LIVE_ARCHIVE_VIDEO")
                binding.playerControlView.requireViewById<AppCompatImageView>(R.id.button_video_speed)
                    .setImageResource(playerViewModel.playbackSpeed.labelRes)
            }
        binding.playerControlView.requireViewById<AppCompatImageButton>(R.id.button_video_rewind)
            .setOnClickListener {
                // Jumps back 10 seconds, clamped at zero; at 7000 ms the target is -3000, so it
                // seeks to 0.
                val backPos = (binding.playerView.player?.currentPosition ?: 0) - 10 * 1000
                binding.playerView.player?.seekTo(if (backPos >= 0) backPos else 0)
            }
        binding.playerControlView.requireViewById<AppCompatImageButton>(R.id.button_video_forward)
            .setOnClickListener {
                val duration = binding.playerView.player?.duration ?: C.TIME_UNSET
                // An unknown duration is C.TIME_UNSET, which is negative, so the click does
                // nothing until the duration is known.
                if (duration < 0) {
                    return@setOnClickListener
                }
                // Jumps ahead 10 seconds, clamped at the duration; at 55000 of 60000 the target
                // 65000 becomes 60000.
                val nextPos = (binding.playerView.player?.currentPosition ?: 0) + 10 * 1000
                binding.playerView.player?.seekTo(if (nextPos <= duration) nextPos else duration)
            }
        binding.playerControlView.requireViewById<AppCompatTextView>(R.id.exo_duration).addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Remaining time is recomputed only when the duration text changes, rounded to
                // whole seconds; 125400 minus 3000 gives 122.4, which rounds to 122 and shows
                // "02:02".
                override fun afterTextChanged(s: Editable?) {
                    binding.playerView.player?.let { player ->
                        val remainedSec =
                            Math.rint((player.duration - player.currentPosition) / 1000.0).toInt()
                        binding.playerControlView.requireViewById<AppCompatTextView>(R.id.exo_remain)
                            .text =
                            String.format(
                                "%02d:%02d",
                                remainedSec / 60,
                                remainedSec % 60
                            )
                    }
                }
            }
        )
        binding.playerControlView.requireViewById<DefaultTimeBar>(R.id.exo_progress).addListener(
            object : TimeBar.OnScrubListener {

                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    seekCount++
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {}

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    // Cancelled scrubs leave all three statistics unchanged, though seekCount was
                    // already incremented at start.
                    if (!canceled) {
                        lastSeekPosition = max(lastSeekPosition, position)
                        // Backward scrubs add nothing, but startPosition still moves, so the next
                        // forward step is measured from the new, earlier point.
                        watchedPosition += if (position - startPosition >= 0) {
                            position - startPosition
                        } else {
                            0
                        }
                        startPosition = position
                    }
                }
            }
        )

        val brandButton =
            binding.playerControlView.requireViewById<ShapeableImageView>(R.id.button_tab_brand)
        val productButton =
            binding.playerControlView.requireViewById<ShapeableImageView>(R.id.button_tab_product)
        // The same non-null, non-empty check gates both visibility and the click listener, so a
        // hidden product tab has no handler.
        productButton.isVisible = liveDetail.products?.isNotEmpty() == true
        brandButton.setOnClickListener {
            // The two tabs are mutually exclusive: the other tab is deselected and its carousel
            // hidden before this tab toggles, and the view model call fires only when this tab
            // becomes selected.
            productButton.isSelected = false
            binding.productCarouselView.setVisibility(false)
            it.isSelected = !it.isSelected
            binding.recipeCarouselView.setVisibility(it.isSelected)
            if (it.isSelected) {
                liveArchiveViewModel.onLiveArchivePlay()
            }
        }
        if (liveDetail.products?.isNotEmpty() == true) {
            productButton.setOnClickListener {
                brandButton.isSelected = false
                binding.recipeCarouselView.setVisibility(false)
                it.isSelected = !it.isSelected
                binding.productCarouselView.setVisibility(it.isSelected)
                if (it.isSelected) {
                    liveArchiveViewModel.onLiveStop()
                }
            }
        }
        // Double taps reuse the rewind and forward buttons, so they get the same 10 second step
        // and clamping.
        playerTouchListener = object : TapGestureListener(this) {

            override fun onLeftDoubleTap(event: MotionEvent) {
                binding.playerControlView.requireViewById<AppCompatImageButton>(R.id.button_video_rewind)
                    .performClick()
            }

            override fun onRightDoubleTap(event: MotionEvent) {
                binding.playerControlView.requireViewById<AppCompatImageButton>(R.id.button_video_forward)
                    .performClick()
            }

            override fun onLongPress() {
                // Playback pauses for as long as the press is held, and onRelease resumes it only
                // when a long press happened.
                binding.playerView.player?.playWhenReady = false
            }

            override fun onRelease(haveLongPressed: Boolean) {
                if (haveLongPressed) binding.playerView.player?.playWhenReady = true
            }

            override fun onSingleTap() {
                val visibleState = binding.playerControlView.requireViewById<ConstraintLayout>(
                    R.id.layout_control_button
                )
                    .visibility
                binding.playerControlView.requireViewById<ConstraintLayout>(
                    R.id.layout_control_button
                ).visibility =
                    if (visibleState == View.VISIBLE) View.GONE else View.VISIBLE
                // Header visibility is the opposite of the new control state; tapping while
                // controls are visible hides them and shows the header.
                binding.brandDetailView.isVisible = visibleState == View.VISIBLE
            }
        }
        binding.playerControlView.setOnTouchListener(playerTouchListener)
    }

    private fun bindProducts(liveDetail: LiveDetail) {
        binding.productCarouselView.apply {
            products = liveDetail.products
            listener = object : LiveProductCarouselView.LiveProductCarouselListener {
                // Opens the product URL in a custom tab, then reports the product id to the view
                // model.
                override fun onProductClick(product: Product) {
                    CustomTabLauncher.instance
                        .openCustomTab(
                            this@LiveArchiveActivity,
                            Uri.parse(product.url),
                            null
                        )
                    liveArchiveViewModel.onLivePositionChanged(product.id)
                }
            }
        }
    }

    private fun bindRecipes(liveDetail: LiveDetail) {
        binding.recipeCarouselView.apply {
            recipes = liveDetail.recipes
            listener = object : LiveRecipeCarouselView.RecipeSelectedListener {
                override fun onRecipeSelected(recipe: Recipe) {
                    // The view model is notified before the branch, so external and in-app recipes
                    // are both reported.
                    liveArchiveViewModel.onRecipeLiveClick(recipe)
                    if (recipe.isExternalRecipe()) {
                        // An external recipe with a null URL opens nothing, but the method still
                        // returns without showing the sheet.
                        recipe.externalUrl?.let {
                            CustomTabLauncher.instance.openCustomTab(
                                this@LiveArchiveActivity,
                                Uri.parse(it),
                                null
                            )
                        }
                        return
                    }
                    RecipeFavoriteSheet
                        .newInstance(recipe)
                        .show(
                            supportFragmentManager,
                            object : RecipeFavoriteSheet.OnRecipeUpdatedListener {
                                override fun onRecipeUpdated(updatedRecipe: Recipe) {
                                    // The updated recipe is passed back to the carousel, then a
                                    // favourite result is logged with the advertiser and a
                                    // non-favourite one through onRecipeClick; a null flag logs
                                    // nothing.
                                    binding.recipeCarouselView.addRecipe(updatedRecipe)
                                    when (updatedRecipe.isFavorite) {
                                        true -> {
                                            liveArchiveViewModel.logRecipeTap(
                                                updatedRecipe,
                                                liveDetail.advertiser
                                            )
                                        }
                                        false -> {
                                            liveArchiveViewModel.onRecipeClick(updatedRecipe)
                                        }
                                        null -> {
                                            // do nothing
                                        }
                                    }
                                }
                            }
                        )
                }
            }
        }
    }

    /**
     * The music stream volume at creation is passed to the dialog, while the player manager starts
     * muted.
     */
    private fun showVolumeDialog() {
        val audioManager =
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        playerViewModel.setVolumeMuted(true)

        LiveMuteDialog.newInstance(streamVolume)
            .show(
                supportFragmentManager,
                object : LiveMuteDialog.LiveMuteListener {
                    override fun onMute() {
                        playerViewModel.setVolumeMuted(true)
                    }

                    override fun onVolumeSelected(volume: Int) {
                        // Falls back to a tenth of the maximum volume when nothing audible was chosen
                        val volumeValue = if (volume > 0) {
                            volume
                        } else {
                            val range = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            (range / 10f).roundToInt()
                        }
                        // Flags of 0 change the system volume without showing the system volume
                        // panel.
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            volumeValue,
                            0
                        )
                        playerViewModel.setVolumeMuted(false)
                        // The chosen level is sent to the player manager after unmuting, the same
                        // call the volume observers make.
                        playerViewModel.onPageSelected(volumeValue)
                    }
                }
            )
    }
}
