/*
 * Runs a live stream screen: an IVS player plays the stream while a chat list, a comment input,
 * reaction hearts, recipe and product carousels and an advertiser header sit over it. The activity
 * reads the live id, entry screen and tap action from its intent and hands them to a Koin-provided
 * LiveViewModel. It then reacts to the view model's LiveData streams for detail, player state,
 * chat and follow changes. Setup order matters: the player and the comment list must exist before
 * observers start, since observers load URLs into the player and push comments into the list's
 * adapter. Overlay constraints are derived at runtime from measured heights once a refresh signal
 * arrives.
 */
package tv.every.delishkitchen.features.live.live

import app.menu.ScreenName
import app.menu.TapAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CustomTabLauncher
import com.amazonaws.ivs.player.Player
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import live2.LiveBrandMenuSheet
import live2.LiveInfoDialog
import live2.LiveMuteDialog
import live2.ReportCommentDialog
import live2.TextInputDialogFragment
import extension.observeNonNull
import navigation.ActivityNavigator.hideKeyboard
import app.livechat.KeyboardWatcher
import app.livechat.ChatController.ChatMessageItem
import app.livechat.PlayerFactory.PlayerState
import live.R
import live.databinding.ActivityLiveBinding
import live.databinding.ItemLiveCommentBinding
import app.livechat.ActivityUtilsKt.getDisplayMetrics
import app.livechat.ActivityUtilsKt.getStatusBarHeight
import logging.ErrorLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.favorite.RecipeFavoriteSheet
import app.param.ExperimentParamsHolder
import tv.every.delishkitchen.core.model.live.LiveDetail
import tv.every.delishkitchen.core.model.live.Product
import tv.every.delishkitchen.core.model.live.Recipe
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.features.live.widget.LiveBrandDetailView
import tv.every.delishkitchen.features.live.widget.LiveProductCarouselView
import tv.every.delishkitchen.features.live.widget.LiveRecipeCarouselView
import app.live2.LiveViewModel
import settings.volume.VolumeSettings
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Owns the player, volume content observers and the keyboard watcher, and releases or unregisters
 * them in the matching lifecycle callbacks.
 */
class LiveActivity : AppCompatActivity() {

    /**
     * Kept so the nickname result observer can dismiss the same sheet or show an error on it after
     * submission.
     */
    private var commentSheet: TextInputDialogFragment? = null

    companion object {

        /**
         * Builds an intent without an action extra, so the view model receives TapAction.NONE; a
         * missing live id would be read back as 0.
         */
        fun createIntent(context: Context, liveId: Long, from: ScreenName): Intent {
            return Intent(context, LiveActivity::class.java).also {
                it.putExtra("key_extra_live_id", liveId)
                it.putExtra("key_extra_screen", from)
            }
        }

        /**
         * Same extras as createIntent plus the given action; the three keys must match the ones
         * read when the view model is created.
         */
        fun createActionIntent(
            context: Context,
            liveId: Long,
            from: ScreenName,
            action: TapAction
        ): Intent {
            return Intent(context, LiveActivity::class.java).also {
                it.putExtra("key_extra_live_id", liveId)
                it.putExtra("key_extra_screen", from)
                it.putExtra("key_extra_action", action)
            }
        }

        /**
         * Fixes the action to TapAction.AUTO_PLAY, otherwise identical to createActionIntent.
         */
        fun createAutoPlayIntent(context: Context, liveId: Long, from: ScreenName): Intent {
            return Intent(context, LiveActivity::class.java).also {
                it.putExtra("key_extra_live_id", liveId)
                it.putExtra("key_extra_screen", from)
                it.putExtra("key_extra_action", TapAction.AUTO_PLAY)
            }
        }
    }

    // Where the controls are placed, depending on how the player view fits into the root view.
    private enum class OverlayPosition {
        /**
         * Chosen when the root is at least as tall as the player but shorter than the player plus
         * the button row, so controls are pinned inside the player's bottom edge.
         */
        ON_SCREEN,
        UNDER_SCREEN,
        /**
         * Chosen when the root is shorter than the player itself, so controls attach to the root
         * and their heights are capped by the display.
         */
        ON_ROOT
    }

    private val bindingLazy = lazy {
        ActivityLiveBinding.inflate(layoutInflater)
    }
    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * use reads the same inflated views.
     */
    private val binding: ActivityLiveBinding by bindingLazy

    /**
     * The extras are Serializable enums, and a missing or wrong-typed extra falls back to UNKNOWN
     * or NONE. The application context must implement ExperimentParamsHolder, otherwise the cast
     * throws when the view model is first used.
     */
    private val viewModelLazy = viewModel<LiveViewModel> {
        parametersOf(
            intent.getLongExtra("key_extra_live_id", 0L),
            intent.getSerializableExtra("key_extra_screen") as? ScreenName
                ?: ScreenName.UNKNOWN,
            intent.getSerializableExtra("key_extra_action") as? TapAction
                ?: TapAction.NONE,
            (applicationContext as ExperimentParamsHolder).experimentParams
        )
    }
    private val viewModel: LiveViewModel by viewModelLazy

    /**
     * Lazy because resources can't be read before the activity is attached to a context.
     */
    private val marginPx: Int by lazy {
        this.resources.getDimensionPixelSize(R.dimen.live_margin)
    }

    private val layoutHelper = KeyboardWatcher()
    /**
     * Nullable because it is released and cleared in onDestroy; surface callbacks and observers
     * use safe calls for that reason.
     */
    private var player: Player? = null
    /**
     * Filled in onResume and unregistered in onPause, so the volume observers are active only
     * while the screen is in the foreground.
     */
    private val observers = mutableListOf<ContentObserver>()

    // Set when the screen is closed from the info dialog; the watch log is then skipped on destroy.
    private var leaving = false

    /**
     * Layout is set before setupPlayer because the player is bound to the playerView's surface
     * holder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Must run before observeViewModel: the liveDetail observer loads the playback URL only if
        // the player already exists.
        setupPlayer()
        setupCommentList()

        // The comment list is set up earlier so the commentPostedData observer finds a
        // CommentAdapter when it casts the adapter.
        observeViewModel()

        viewModel.logPageExit()
        viewModel.connectChat()
        viewModel.refreshLiveDetail()
        viewModel.registerPushToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Read before release, since the mute state can't be queried once the player is released
        // and set to null.
        val alreadyMuted = player?.isMuted ?: false
        player?.release()
        player = null
        layoutHelper.stopWatching(this)
        viewModel.logLiveView()
        viewModel.disconnectChat()
        // Skipped when the info dialog's secondary action set leaving, so that exit is not logged
        // as a watch.
        if (!leaving) {
            viewModel.logLiveWatch(alreadyMuted)
        }
    }

    override fun onPause() {
        super.onPause()
        // Every observer registered in the last onResume is removed here; the list itself is
        // cleared at the next onResume.
        for (observer in observers) {
            applicationContext.contentResolver.unregisterContentObserver(observer)
        }
    }

    override fun onResume() {
        super.onResume()
        // The previous observers were unregistered in onPause, so clearing here drops them before
        // a fresh set is built.
        observers.clear()
        for (uri in VolumeSettings.getVolumeUriList()) {
            // One observer per volume URI, all delivered on the main looper so they may touch the
            // player and the fragment manager directly.
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {

                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    // Any change under a volume URI unmutes the player. The STREAM_MUSIC index is
                    // scaled by the maximum index, e.g. index 7 of 15 becomes about 0.47f.
                    player?.isMuted = false
                    val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    player?.setVolume(volume.toFloat() / manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
                    // A volume change makes the mute prompt obsolete, so any dialog shown under
                    // LiveMuteDialog.TAG is dismissed.
                    supportFragmentManager
                        .findFragmentByTag(LiveMuteDialog.TAG)
                        ?.let {
                            val dialog = it as? DialogFragment
                            dialog?.dismiss()
                        }
                }
            }
            // Passing true also reports changes to descendant URIs of each volume URI.
            applicationContext.contentResolver.registerContentObserver(uri, true, observer)
            observers.add(observer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the value passed to openAdvertiser from the brand menu, so only that
        // screen's result is handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The typed getParcelableExtra overload is available only from API 33; older
                // versions use the untyped call with a safe cast.
                val advertiser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("key_extra_advertiser", AdvertiserDto::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("key_extra_advertiser") as? AdvertiserDto
                }
                advertiser?.let {
                    // Keeps the header and the view model in step with the follow state changed on
                    // the advertiser screen.
                    binding.brandDetailView.showFollowButton = !advertiser.isFollowed
                    viewModel.setFollowed(advertiser.isFollowed)
                }
            }
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle; observeNonNull skips null values, so
     * each block can use the value directly.
     */
    private fun observeViewModel() {
        viewModel.liveDetail.observeNonNull(this) {
            // With no advertiser, the back handler and the brand header are not set up, and back
            // keeps its default behaviour.
            it.advertiser?.let { advertiser ->
                showAdvertiser(advertiser)
                setupBrand(advertiser)
            }
            bindDetail(it)
            // Each detail emission reloads the stream URL; if setupPlayer had not run yet, nothing
            // is loaded.
            player?.let { player ->
                player.load(Uri.parse(it.playbackUrl))
            }
        }

        viewModel.liveRefresh.observeNonNull(this) {
            viewModel.logPopupTap("text")
            // Shows the live's schedule and title; the primary action continues to the volume
            // dialog, the secondary one closes the screen.
            val dialog = LiveInfoDialog.newInstance(it.startAt, it.endAt, it.title)
            dialog.show(
                supportFragmentManager,
                object : LiveInfoDialog.LiveInfoListener {
                    override fun onPrimaryAction() {
                        viewModel.logPopupShown("text", true)
                        openVolumeDialog()
                    }

                    override fun onSecondaryAction() {
                        viewModel.logPopupShown("text", false)
                        // Set before finish so onDestroy, which runs later, sees it and skips the
                        // watch log.
                        leaving = true
                        finish()
                    }
                }
            )
        }

        viewModel.detailShown.observeNonNull(this) { openVolumeDialog() }
        viewModel.liveRefreshSignal.observeNonNull(this) {
            updateLayoutConstraint()
        }
        // Releases one heart per counted reaction; a count of 0 releases none.
        viewModel.reactionCount2.observeNonNull(this) {
            for (index in 0 until it) {
                binding.likeView.releaseHeart()
            }
        }
        viewModel.viewerCount2.observeNonNull(this) {
            binding.brandDetailView.updateAccountCount = it
        }
        viewModel.commentPosted.observeNonNull(this) {
            Toast.makeText(this, R.string.live_comment_notice, Toast.LENGTH_SHORT).show()
        }

        viewModel.chatState.observeNonNull(this) {
            ErrorLogger.log("player state: $it")
            // ReadyState starts playback; PlayingState hides the loading and overlay views that
            // BufferingState or an end state made visible.
            when (it) {
                is PlayerState.IdleState -> {
                }
                is PlayerState.BufferingState -> {
                    binding.loading.visibility = View.VISIBLE
                }
                is PlayerState.ReadyState -> player?.play()
                is PlayerState.PlayingState -> {
                    binding.loading.visibility = View.GONE
                    binding.overlay.visibility = View.GONE
                }
                is PlayerState.EndedState, is PlayerState.ErrorState -> {
                    // Ended and error are handled alike: the ended overlay is shown and the chat
                    // input is shut down.
                    binding.loading.visibility = View.GONE
                    binding.overlay.visibility = View.VISIBLE
                    binding.ended.visibility = View.VISIBLE
                    // Disconnects chat and disables input so no comment can be sent after the
                    // stream stops.
                    clearCommentInput()
                }
            }
        }

        viewModel.tokenSucceeded.observeNonNull(this) {
            ErrorLogger.log("succeeded to get token: $it")
            // Only a successful token continues the chat setup; false is just logged.
            if (it) {
                viewModel.onTokenReceived()
            }
        }

        viewModel.connectionState.observeNonNull(this) {
            ErrorLogger.log("chat state: $it")
        }

        viewModel.chatAvailable.observeNonNull(this) {
            ErrorLogger.log("chat is available: $it")
            // Enables or disables the comment field and the heart button together.
            setInputEnabled(it)
        }

        viewModel.commentPostedData.observeNonNull(this) {
            ErrorLogger.log("comment: $it")
            val commentAdapter = binding.recyclerView.adapter as? CommentAdapter
            commentAdapter?.addComment(it)
        }

        viewModel.nicknameUpdated.observeNonNull(this) {
            // False dismisses the nickname sheet and hides the overlay once a nickname exists;
            // showError is then called with the value in both cases.
            if (!it) {
                commentSheet?.dismissAllowingStateLoss()
                binding.commentOverlay.visibility =
                    if (viewModel.hasNickname()) View.GONE else View.VISIBLE
            }
            commentSheet?.showError(it)
        }

        viewModel.followed.observeNonNull(this) { binding.brandDetailView.updateFollowState = it }

        viewModel.chatOpen.observeNonNull(this) {
            // INVISIBLE keeps the input's space in the layout, while the list is removed with
            // GONE. Both carousels are closed and their buttons deselected whatever the value is.
            binding.recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            binding.inputComment.visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.recipeButton.isSelected = false
            binding.recipeCarousel.setVisibility(false)
            binding.thumbnailImage.isSelected = false
            binding.productCarousel.setVisibility(false)
        }

        viewModel.chatEnabled.observeNonNull(this) {
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        binding.inputComment.isEnabled = enabled
        binding.avatarImage.isEnabled = enabled
    }

    /**
     * Reads measured heights, so it gives useful results only after layout. With every height
     * still 0 and marginPx above 0, the root is not below the player but is below the player plus
     * the button row, so ON_SCREEN is picked.
     */
    private fun updateLayoutConstraint() {
        val rootHeight = binding.root.height
        val contentHeight = binding.playerView.height
        // Space between root and player; used as the gap for the UNDER_SCREEN carousel height.
        val margin = abs(rootHeight - contentHeight)
        val headerHeight = binding.brandDetailView.height + marginPx
        val buttonHeight = binding.avatarImage.height + marginPx * 2
        ErrorLogger.log(
            "root=$rootHeight content=$contentHeight margin=$margin header=$headerHeight button=$buttonHeight"
        )
        // Example: root 2000, player 1200, button row 200 gives UNDER_SCREEN; root 1300 gives
        // ON_SCREEN; root 1100 gives ON_ROOT.
        val position = when {
            rootHeight < contentHeight -> OverlayPosition.ON_ROOT
            rootHeight < contentHeight + buttonHeight -> OverlayPosition.ON_SCREEN
            rootHeight >= contentHeight + buttonHeight -> OverlayPosition.UNDER_SCREEN
            else -> null
        }
        position?.let { target ->
            ErrorLogger.log("constraintTo: $target")
            // Input, editor and carousel layouts run only while isAutoPlayed() returns false, and
            // markAutoPlayed() is called once they are applied.
            if (!viewModel.isAutoPlayed()) {
                applyInputLayout(target)
                applyEditorLayout(target)
                applyCarouselHeight(target, rootHeight, headerHeight, buttonHeight, margin)
                viewModel.markAutoPlayed()
            }

            // The watcher is started on every refresh signal with the chosen position captured in
            // both callbacks.
            layoutHelper.startWatching(this,
                {
                    // First callback: chat is marked enabled and the comment field is pinned to
                    // the parent's bottom-end.
                    viewModel.setChatEnabled(true)
                    applyCommentOverlay(binding.inputComment, binding.root, target)
                },
                {
                    // Second callback: chat is marked disabled and the comment field is placed
                    // against the player, with its end tied to the recipe button.
                    viewModel.setChatEnabled(false)
                    applyRecipeButtonLayout(
                        binding.inputComment,
                        binding.root,
                        binding.playerView,
                        binding.recipeButton,
                        target
                    )
                }
            )
        }
    }

    /**
     * Also used for ended and error states; the text is cleared before the field is disabled.
     */
    private fun clearCommentInput() {
        viewModel.disconnectChat()
        binding.inputComment.text?.clear()
        binding.inputComment.isEnabled = false
        binding.avatarImage.isEnabled = false
    }

    /**
     * Each ConstraintSet is cloned from the current root, so connections not touched here remain
     * as they were.
     */
    private fun applyInputLayout(position: OverlayPosition) {
        val set = ConstraintSet()
        set.clone(binding.root)
        when (position) {
            OverlayPosition.ON_SCREEN -> {
                set.connect(
                    binding.avatarImage.id,
                    ConstraintSet.BOTTOM,
                    binding.playerView.id,
                    ConstraintSet.BOTTOM,
                    marginPx
                )
            }
            OverlayPosition.UNDER_SCREEN -> {
                set.connect(
                    binding.avatarImage.id,
                    ConstraintSet.TOP,
                    binding.playerView.id,
                    ConstraintSet.BOTTOM,
                    marginPx
                )
            }
            // Besides tying the heart button above the divider, this caps each control's height at
            // the display height minus status bar and action bar.
            OverlayPosition.ON_ROOT -> {
                set.connect(
                    binding.avatarImage.id,
                    ConstraintSet.BOTTOM,
                    binding.dividerView.id,
                    ConstraintSet.TOP,
                    marginPx
                )

                val display = getDisplayMetrics(this)
                val height = getStatusBarHeight(this) + (supportActionBar?.height ?: 0)
                // Example: a 2400 px display with an 80 px status bar and no action bar gives a
                // 2320 px cap.
                set.constrainMaxHeight(binding.avatarImage.id, display.heightPixels - height)
                // The like view's cap is reduced by half the heart button's height, e.g. 2320 − 60
                // = 2260 for a 120 px button.
                set.constrainMaxHeight(
                    binding.likeView.id,
                    display.heightPixels - height - (binding.avatarImage.height / 2)
                )
                set.constrainMaxHeight(binding.thumbnailImage.id, display.heightPixels - height)
                set.constrainMaxHeight(binding.productCarousel.id, display.heightPixels - height)
                set.constrainMaxHeight(binding.recipeButton.id, display.heightPixels - height)
                set.constrainMaxHeight(binding.recipeCarousel.id, display.heightPixels - height)
            }
        }
        set.applyTo(binding.root)
    }

    private fun applyCommentOverlay(
        commentLayout: View,
        parentLayout: ConstraintLayout,
        position: OverlayPosition
    ) {
        // Called when the watcher's first callback fires, moving the comment field to the parent's
        // bottom-end.
        val set = ConstraintSet()
        set.clone(parentLayout)
        when (position) {
            OverlayPosition.UNDER_SCREEN -> {
                // In UNDER_SCREEN the field's top was tied to the player's bottom; leaving that
                // with the new bottom link would center it between the two anchors.
                set.clear(commentLayout.id, ConstraintSet.TOP)
            }
            else -> {
            }
        }
        // Connecting BOTTOM replaces any earlier bottom link, so ON_SCREEN and ON_ROOT need no
        // clearing.
        set.connect(commentLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginPx)
        set.connect(commentLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginPx)
        set.applyTo(parentLayout)
    }

    private fun applyRecipeButtonLayout(
        recipeLayout: View,
        parentLayout: ConstraintLayout,
        surfaceView: View,
        badgeImage: View,
        position: OverlayPosition
    ) {
        // Called with the comment field as recipeLayout and the recipe button as badgeImage, so
        // the field ends where the button starts.
        val set = ConstraintSet()
        set.clone(parentLayout)
        when (position) {
            OverlayPosition.ON_SCREEN -> {
                set.connect(
                    recipeLayout.id,
                    ConstraintSet.BOTTOM,
                    surfaceView.id,
                    ConstraintSet.BOTTOM,
                    recipeLayout.resources.getDimensionPixelSize(R.dimen.live_comment_margin_bottom)
                )
            }
            OverlayPosition.UNDER_SCREEN -> {
                // The bottom link set while chat was enabled is cleared so the field hangs below
                // the player from its top.
                set.clear(recipeLayout.id, ConstraintSet.BOTTOM)
                set.connect(recipeLayout.id, ConstraintSet.TOP, surfaceView.id, ConstraintSet.BOTTOM, marginPx)
            }
            OverlayPosition.ON_ROOT -> {
                set.connect(
                    recipeLayout.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    marginPx
                )
            }
        }
        // Applied in every position so the field never overlaps the recipe button.
        set.connect(recipeLayout.id, ConstraintSet.END, badgeImage.id, ConstraintSet.START, marginPx)
        set.applyTo(parentLayout)
    }

    private fun applyEditorLayout(position: OverlayPosition) {
        val set = ConstraintSet()
        set.clone(binding.root)
        when (position) {
            OverlayPosition.ON_SCREEN -> {
                set.connect(
                    binding.inputComment.id,
                    ConstraintSet.BOTTOM,
                    binding.playerView.id,
                    ConstraintSet.BOTTOM,
                    marginPx
                )
            }
            OverlayPosition.UNDER_SCREEN -> {
                set.connect(
                    binding.inputComment.id,
                    ConstraintSet.TOP,
                    binding.playerView.id,
                    ConstraintSet.BOTTOM,
                    marginPx
                )
            }
            OverlayPosition.ON_ROOT -> {
                set.connect(
                    binding.inputComment.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    marginPx
                )
            }
        }
        set.applyTo(binding.root)
    }

    // The comment list takes 40% of the space left below the header, minus a fixed offset.
    private fun applyCarouselHeight(
        position: OverlayPosition,
        rootHeight: Int,
        headerHeight: Int,
        buttonHeight: Int,
        gapHeight: Int
    ) {
        // Example with root 2000, header 300, button row 200: ON_SCREEN gives 1500 × 0.4 − 150 =
        // 450. UNDER_SCREEN with a gap of 800 gives 900 × 0.4 − 150 = 210. toInt truncates the
        // fraction toward zero.
        val height = when (position) {
            OverlayPosition.ON_SCREEN -> (rootHeight - headerHeight - buttonHeight) * 0.4 - 150
            OverlayPosition.UNDER_SCREEN -> (rootHeight - headerHeight - gapHeight) * 0.4 - 150
            OverlayPosition.ON_ROOT -> (rootHeight - headerHeight - buttonHeight) * 0.4 - 150 - marginPx
        }.toInt()

        val params = binding.recyclerView.layoutParams
        // The layout params object is reassigned so the RecyclerView requests a new layout with
        // the height.
        params.height = height
        binding.recyclerView.layoutParams = params
    }

    /**
     * Surface attach and detach follow the SurfaceView's lifecycle; the player renders only while
     * a surface exists.
     */
    private fun setupPlayer() {
        binding.playerView.let {
            player = viewModel.createPlayer(it.context).apply {
                // Registered on the player's own view, so a surface created later, after a resume,
                // is handed to the same player.
                it.holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
                    }

                    // The surface is detached before it is gone so the player doesn't render into
                    // a destroyed surface.
                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        player?.setSurface(null)
                    }

                    override fun surfaceCreated(holder: SurfaceHolder) {
                        player?.setSurface(holder.surface)
                    }
                })
            }
        }

        // Playback starts muted; the volume dialog or a system volume change unmutes it.
        player?.isMuted = true
    }

    /**
     * The adapter is built with a long-press handler that opens the report dialog for the pressed
     * comment.
     */
    private fun setupCommentList() {
        binding.recyclerView.let { recyclerView ->
            val adapter = CommentAdapter { comment ->
                val sheet = ReportCommentDialog.newInstance(comment)
                // On confirm the dialog is dismissed first; only comments from other users are
                // passed to postComment with their user id, message id and text.
                sheet.show(supportFragmentManager, object : Function0<Unit> {
                    override fun invoke() {
                        sheet.dismissAllowingStateLoss()
                        if (comment is ChatMessageItem.OtherMessage) {
                            viewModel.postComment(
                                comment.userId.toLong(), comment.messageId, comment.content
                            )
                        }
                    }
                }, null)
            }

            // Auto-scrolls only when the user was already at the bottom. Example: items 0 to 9
            // with 9 visible and one insert at 10 scrolls, while a user scrolled up to 5 is left
            // in place.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                    val lastVisible = manager?.findLastVisibleItemPosition() ?: 0
                    // If the layout manager is missing, lastVisible falls back to 0, so only an
                    // insert at position 1 scrolls.
                    if (lastVisible == positionStart - 1) {
                        recyclerView.scrollToPosition(positionStart)
                    }
                }
            })
            recyclerView.adapter = adapter
            val manager = LinearLayoutManager(recyclerView.context)
            // Items fill from the bottom, so a short chat sits just above the input like a message
            // feed.
            manager.stackFromEnd = true
            recyclerView.layoutManager = manager
            // Stops one gesture from being split across several comment rows at once.
            recyclerView.setMotionEventSplittingEnabled(false)
        }
    }

    /**
     * Runs on every detail emission and replaces each listener, so closures always capture the
     * latest detail.
     */
    private fun bindDetail(detail: LiveDetail) {
        binding.avatarImage.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                binding.likeView.addHeart()
                viewModel.scheduleViewCount()
            }
        })

        binding.inputComment.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            // Only the IME send action is consumed; any other action returns false and the default
            // handling applies.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        // Blank text is ignored; longer text is cut to the configured maximum,
                        // e.g. with a limit of 100, a 150-character comment sends its first 100
                        // characters.
                        binding.inputComment.text.toString()
                            .takeUnless { it.isBlank() }
                            ?.take(
                                binding.inputComment.resources.getInteger(R.integer.live_comment_max_length)
                            )
                            ?.let {
                                viewModel.sendChatMessage(it)
                                binding.inputComment.text?.clear()
                                hideKeyboard(this@LiveActivity)
                                binding.recipeButton.isSelected = false
                                binding.recipeCarousel.setVisibility(false)
                                binding.thumbnailImage.isSelected = false
                                binding.productCarousel.setVisibility(false)
                            }
                        // Returned even when nothing was sent, so a blank send still consumes the
                        // action.
                        return true
                    }
                    else -> return false
                }
            }
        })

        // The overlay blocks the comment field until a nickname exists; tapping it opens the
        // nickname sheet.
        binding.commentOverlay.let {
            it.visibility = if (viewModel.hasNickname()) View.GONE else View.VISIBLE
            it.setOnClickListener {
                // A new sheet per tap replaces the stored reference, so the result observer always
                // works on the latest sheet.
                commentSheet = TextInputDialogFragment.newInstance()
                commentSheet?.let { sheet ->
                    sheet.show(
                        supportFragmentManager,
                        object : TextInputDialogFragment.OnSubmitListener {
                            override fun onSubmit(nickname: String) {
                                viewModel.updateNickname(nickname)
                            }
                        },
                        null
                    )
                }
            }
        }

        binding.recipeButton.let {
            it.setOnClickListener(object : View.OnClickListener {

                // Recipe and product carousels are mutually exclusive: opening one deselects and
                // hides the other.
                override fun onClick(v: View) {
                    binding.thumbnailImage.isSelected = false
                    binding.productCarousel.setVisibility(false)
                    it.isSelected = !it.isSelected
                    binding.recipeCarousel.setVisibility(it.isSelected)
                    if (it.isSelected) {
                        viewModel.logRecipeListOpen()
                    }
                }
            })
        }

        binding.thumbnailImage.let {
            // With null or empty products, the thumbnail is hidden and no click listener is set in
            // this call.
            it.visibility = if (detail.products.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it.isVisible) {
                it.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        binding.recipeButton.isSelected = false
                        binding.recipeCarousel.setVisibility(false)
                        it.isSelected = !it.isSelected
                        binding.productCarousel.setVisibility(it.isSelected)
                        if (it.isSelected) {
                            viewModel.logLiveClose()
                        }
                    }
                })
            }
        }

        binding.recipeCarousel.let {
            it.recipes = detail.recipes
            // External recipes open in a Custom Tab when a URL exists; the rest open the favorite
            // sheet.
            it.setOnLiveRecipeCarouselListener(object : LiveRecipeCarouselView.RecipeSelectedListener {

                override fun onRecipeSelected(recipe: Recipe) {
                    viewModel.logRecipeDetail(recipe)
                    if (recipe.isExternalRecipe()) {
                        recipe.externalUrl?.let { url ->
                            CustomTabLauncher.instance.openCustomTab(it.context, Uri.parse(url), null)
                        }
                    } else {
                        val sheet = RecipeFavoriteSheet.newInstance(recipe)
                        sheet.show(supportFragmentManager, object : RecipeFavoriteSheet.OnRecipeUpdatedListener {

                            override fun onRecipeUpdated(recipe: Recipe) {
                                binding.recipeCarousel.addRecipe(recipe)
                                // isFavorite is a nullable Boolean; true and false log different
                                // events, while null logs nothing.
                                if (recipe.isFavorite == true) {
                                    viewModel.logRecipeTap(recipe, detail.advertiser)
                                } else if (recipe.isFavorite == false) {
                                    viewModel.logRecipeButtonTap(recipe)
                                }
                            }
                        })
                    }
                }
            })
        }

        binding.productCarousel.let {
            it.products = detail.products
            it.setOnLiveProductCarouselListener(object : LiveProductCarouselView.LiveProductCarouselListener {

                // Opens the product URL in a Custom Tab and logs the tap with the product id.
                override fun onProductClick(product: Product) {
                    CustomTabLauncher.instance.openCustomTab(it.context, Uri.parse(product.url), null)
                    viewModel.logCommentLike(product.id)
                }
            })
        }

        binding.root.setOnClickListener(object : View.OnClickListener {

            // A null chatEnabled value is treated like false and toggles the chat panel.
            override fun onClick(v: View) {
                if (viewModel.chatEnabled.value == true) {
                    hideKeyboard(this@LiveActivity)
                } else {
                    viewModel.toggleChatOpen()
                }
            }
        })

        binding.brandDetailView.showPrMark = detail.isPr
    }

    // Returns the advertiser to the caller when the screen is closed with back.
    private fun showAdvertiser(advertiser: AdvertiserDto) {
        // Each detail emission with an advertiser adds another callback; the dispatcher runs the
        // most recently added enabled one, so back returns the latest advertiser.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("key_extra_advertiser", advertiser)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun setupBrand(dto: AdvertiserDto) {
        binding.brandDetailView.liveTitle = dto.name
        // The follow button appears only for an advertiser that is not followed yet.
        binding.brandDetailView.showFollowButton = !dto.isFollowed
        binding.brandDetailView.advertiser = dto
        binding.brandDetailView.setOnLiveBrandDetailListener(object : LiveBrandDetailView.LiveBrandDetailListener {
            override fun onMenuClick() {
                val menu = LiveBrandMenuSheet.newInstance()
                menu.show(supportFragmentManager, object : LiveBrandMenuSheet.LiveBrandMenuListener {
                    override fun onMoveToLiveDetail() {
                        // Request code 1 here is the one onActivityResult checks to read the
                        // updated advertiser.
                        viewModel.openAdvertiser(this@LiveActivity, 1)
                    }
                })
            }

            override fun onFollowClick() {
                viewModel.toggleFollow()
            }

            override fun onCloseClick() {
                // Routed through the dispatcher so closing from the header returns the same
                // advertiser result as the back key.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * The dialog is seeded with the current music stream volume, and its choice is applied to both
     * the system stream and the player.
     */
    private fun openVolumeDialog() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Result callbacks go to the listener passed with show rather than to the activity.
        val dialog = LiveMuteDialog.newInstance(streamVolume)
        dialog.show(supportFragmentManager, object : LiveMuteDialog.LiveMuteListener {
            override fun onMute() {
                player?.isMuted = true
            }

            override fun onVolumeSelected(volume: Int) {
                var newVolume = volume
                // Without a usable volume, fall back to a tenth of the maximum.
                if (newVolume <= 0) {
                    // Example: a maximum of 15 gives 15 / 10 = 1.5, which rounds to 2.
                    newVolume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10.0f).roundToInt()
                }
                // Flags 0 changes the stream volume without showing the system volume UI; the
                // player volume is then set to the same fraction, e.g. 2 of 15 is about 0.13f.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                player?.isMuted = false
                player?.setVolume(newVolume.toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
            }
        })
    }

    /**
     * A single Section holds every comment in arrival order; the long-press handler is shared by
     * all rows.
     */
    class CommentAdapter(
        private val onLongClick: (ChatMessageItem) -> Unit
    ) : GroupAdapter<GroupieViewHolder>() {

        /**
         * Added to the adapter in init, so comments appended to it show up without further
         * registration.
         */
        private val section = Section()

        init {
            add(section)
        }

        /**
         * Appends at the end, which fires onItemRangeInserted and the bottom auto-scroll check set
         * up in setupCommentList.
         */
        fun addComment(comment: ChatMessageItem) {
            section.add(CommentViewHolder(comment, onLongClick))
        }

        /**
         * Binds one chat message; long press is wired only for messages from other users.
         */
        private class CommentViewHolder(
            private val comment: ChatMessageItem,
            private val action: (ChatMessageItem) -> Unit
        ) : BindableItem<ItemLiveCommentBinding>() {

            override fun getLayout(): Int = R.layout.item_live_comment

            override fun initializeViewBinding(view: View): ItemLiveCommentBinding =
                ItemLiveCommentBinding.bind(view)

            override fun bind(viewBinding: ItemLiveCommentBinding, position: Int) {
                // Two spaces separate name and text, e.g. name "cook" and text "hi" show as "cook
                // hi".
                viewBinding.commentText.text = "${comment.name}  ${comment.content}"
                highlightKeyword(viewBinding.commentText, comment.name)

                // Rows are recycled, so the listener is set or cleared on every bind; otherwise a
                // row showing the user's own message could keep a previous row's long-press
                // handler.
                if (comment is ChatMessageItem.OtherMessage) {
                    viewBinding.root.setOnLongClickListener {
                        action(comment)
                        true
                    }
                } else {
                    viewBinding.root.setOnLongClickListener(null)
                }
            }

            /**
             * Colors the first occurrence of the keyword with the caution color.
             */
            private fun highlightKeyword(view: TextView, keyword: String) {
                val text = view.text.toString()
                // The text starts with the name, so the span runs from 0 to the name's length,
                // e.g. 0 to 4 for "cook"; an empty name gives an empty span.
                val start = text.indexOf(keyword)
                val end = start + keyword.length
                val color = ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.caution))
                val spannable = SpannableStringBuilder(text).apply {
                    setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                view.text = spannable
            }
        }
    }
}
