/*
 * Shows one recipe as a page of the home video pager: a poster, title, badges and favorite button,
 * plus its square HLS video played in a player fetched under the key "KEY_HOME_VIDEO" from
 * VideoPlayerManager. Visibility calls from outside and the resume/pause lifecycle both lead into
 * requestPlayIfNeeded and stopPlayback. The playbackStarted flag pairs each start with one stop.
 * homeVideoPagerManager.playingRecipe records which page owns the player, so only that page tears
 * it down. The first rendered frame hides the poster, and stopPlayback brings it back.
 */
package es

import app.menu.FavoriteButtonType
import app.menu.ScreenName
import app.menu.ShapeType
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.core.TimingTracker
import com.bumptech.glide.Glide
import app.binding.FragmentHomeVideoBinding
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.RecipeBusEvent
import util.ScreenUtils
import ui.ViewUtils
import org.koin.android.ext.android.get
import app.curation2.RecipeDetailListener
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.top.TopActivity
import app.player2.VideoPlayerManager
import app.home2.HiltFragment
import app.pages.PageFragmentInjector

/**
 * While a video plays, the fragment is registered as a listener on the player, so
 * onRenderedFirstFrame can swap the poster for the video.
 */
class HomeVideoFragment : HiltFragment(), Player.Listener {

    lateinit var logger: AnalyticsTracker

    lateinit var homeVideoPagerManager: HomeVideoPagerManager

    /** The component injects this as a page of the home video pager, not as the home fragment. */
    override fun inject() {
        (generatedComponent() as PageFragmentInjector).inject(this)
    }

    private var recipeFavoriteClickListener: RecipeDetailListener? = null

    /**
     * Nothing in this class assigns this flag; it only reads it, in onViewCreated for the alpha,
     * in onResume to resume playback and in onPause to stop it.
     */
    var visibleToUser: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access in the
     * class assumes it runs inside that window.
     */
    private var binding: FragmentHomeVideoBinding? = null

    // 再生を開始したかのフラグ
    private var playbackStarted: Boolean = false

    /**
     * Resolved through Koin on first use, so the lookup waits until the fragment touches the
     * player.
     */
    private val viewModel: VideoPlayerManager by lazy {
        get<VideoPlayerManager>()
    }
    /**
     * Throws if the arguments lack ARG_RECIPE, so instances should come from newInstance.
     */
    private val recipe by lazy { requireArguments().getParcelable<RecipeDto>("ARG_RECIPE")!! }
    private val index by lazy { requireArguments().getInt("ARG_INDEX") }

    /**
     * Kept in a field so the same lambda instance given to addVolumeListener can later be given to
     * removeVolumeListener.
     */
    private val visibilityListener = { _: Boolean -> updateMuteIcon() }

    /**
     * Hides the poster and the blocked badge once video pixels appear. If a transition timer is
     * running, this reports its elapsed time and stops it, so the timing is sent only once.
     */
    override fun onRenderedFirstFrame() {
        binding!!.posterView.visibility = View.INVISIBLE
        binding!!.blockedFreeBadge.visibility = View.INVISIBLE
        if (TimingTracker.hasTimer("transition_onboarding_home")) {
            logger.sendTiming(
                "show_home_screen",
                "transition_from_onboarding",
                "time",
                TimingTracker.stopTimer("transition_onboarding_home")
            )
        }
    }

    // region event handler ===================================

    private fun onHomeVideoClick(view: View) {
        // ホーム動画クリック 詳細画面へ
        EventRelay.bus.post(RecipeBusEvent("HOME_VIDEO_CLICK", recipe))
    }

    /**
     * The mute icon is not changed here; updateMuteIcon runs only from visibilityListener and
     * onViewCreated.
     */
    private fun onPlayerToggleClick(view: View) {
        viewModel.toggleVolume()
    }

    // endregion =============================================

    // region main ============================================

    private fun bindView() {
        Glide.with(this)
            .load(recipe.advertiser?.url)
            .apply(com.bumptech.glide.request.RequestOptions().dontAnimate().circleCrop())
            .into(binding!!.advertiserImage)

        // ブロック状態の時はバッジを表示
        binding!!.blockedFreeBadge.visibility = if (recipe.isBlockedFreeUser) View.VISIBLE else View.GONE
        // Advertiser label and image are hidden for public recipes.
        binding!!.advertiserLabel.isVisible = recipe.isPublicRecipe.not()
        binding!!.advertiserImage.isVisible = recipe.isPublicRecipe.not()
    }

    /**
     * The icon follows the manager's current mute state, e.g. muted shows ic_movie_mute.
     */
    private fun updateMuteIcon() {
        val iconRes =
            if (viewModel.isVolumeMuted()) {
                R.drawable.ic_movie_mute
            } else {
                R.drawable.ic_movie_volume
            }
        binding!!.muteButton.setImageResource(iconRes)
    }

    private fun startPlayback() {
        if (playbackStarted) return
        // The flag is set before the URL check, so a recipe with an empty URL still logs one
        // thumbnail view and then stays marked as started.
        playbackStarted = true

        logger.trackViewedThumbnail(
            recipe,
            ShapeType.SQUARE.label,
            ScreenName.HOME,
            "",
            index,
            index
        )

        val url = recipe.squareVideo.url
        if (url.isEmpty()) return

        // Claiming ownership lets stopPlayback on every other page return early instead of
        // stopping this video.
        homeVideoPagerManager.playingRecipe = recipe

        // ホーム動画プレイヤーの取得
        val player = viewModel.getOrCreatePlayer("KEY_HOME_VIDEO")
        // The player is shared across pages under one key, so it is stopped before the new source
        // replaces whatever another page had loaded.
        player.stop()
        player.setMediaSource(viewModel.createHlsMediaSource("KEY_HOME_VIDEO", url))
        player.prepare()

        binding!!.homePlayerView.player = player

        // プレイヤーバーを表示
        binding!!.homePlayerView.visibility = View.VISIBLE

        player.addListener(this)

        // 画面外の場合

        if (!isPlayerOnScreen) {
            // Off-screen pages get a prepared but paused player; otherwise play-when-ready is left
            // as it was.
            player.setPlayWhenReady(false)
        }
    }

    private fun stopPlayback() {
        if (!playbackStarted) {
            return
        }
        // Only the page whose recipe equals playingRecipe stops the shared player.
        if (homeVideoPagerManager.playingRecipe != recipe) {
            return
        }
        // If no ExoPlayer is attached, this returns with playbackStarted still true.
        val hlsPlayer = binding!!.homePlayerView.player as? ExoPlayer ?: return

        // Durations and positions are converted from milliseconds to seconds, e.g. a
        // currentPosition of 12500 is logged as 12.5.
        logger.trackViewedVideo(
            recipe,
            ShapeType.SQUARE.label,
            null,
            hlsPlayer.duration.toFloat() / 1000f,
            hlsPlayer.currentPosition.toFloat() / 1000f,
            hlsPlayer.currentPosition.toFloat() / 1000f,
            hlsPlayer.currentPosition.toFloat() / 1000f,
            0,
            false,
            ScreenName.HOME,
            "",
            index,
            index
        )

        // The listener is removed before stopping, so this page receives no more callbacks from
        // the shared player.
        hlsPlayer.removeListener(this)
        hlsPlayer.setPlayWhenReady(false)
        hlsPlayer.stop()
        // プレイヤーを解除
        binding!!.homePlayerView.player = null

        // サムネイルを復活
        binding!!.posterView.visibility = View.VISIBLE

        // Clearing the flag lets the next startPlayback run again. bindView then restores the
        // blocked badge that onRenderedFirstFrame hid.
        playbackStarted = false

        // 状態をリセット
        bindView()
    }

    /**
     * Reads binding!!, so this must only be called while the view exists.
     */
    val isPlayerOnScreen: Boolean
        get() = ViewUtils.isVisibleOnScreen(binding!!.homePlayerView)

    // endregion main =========================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater and does not attach to the container.
        binding = FragmentHomeVideoBinding.inflate(layoutInflater)
        return binding!!.root
    }

    fun onUserVisibleChanged(visible: Boolean) {
        // Ignored when the fragment is inactive or its view is destroyed.
        if (isFragmentActive() && binding != null) {
            if (visible) {
                requestPlayIfNeeded()
            } else {
                stopPlayback()
            }
        }
    }

    fun requestPlayIfNeeded() {
        if (!isFragmentActive() || binding == null) return
        // The player is prepared before the checks below. A blocked free user, another tab or a
        // visible search only prevent the event from being posted.
        startPlayback()
        if (recipe.isBlockedFreeUser) return
        // ホームタブ以外で再生されないようチェック
        val activity = this.activity as TopActivity
        if (!activity.isOnHomeTab()) return
        if (activity.isSearchVisible()) return
        EventRelay.bus.post(FlyerViewerEvent("HOME_VIDEO_PLAY_IF_NEED"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeVolumeListener(visibilityListener)
        // Cleared after super, which ends the window in which binding!! is valid.
        binding = null
    }

    fun setRecipeFavoriteClickListener(recipeFavoriteClickListener: RecipeDetailListener) {
        this.recipeFavoriteClickListener = recipeFavoriteClickListener
    }

    fun setContentAlpha(alpha: Float) {
        // Does nothing when the view does not exist.
        view?.alpha = alpha
    }

    /**
     *　お気に入りの色をセットする
     */
    fun updateFavoriteIcon(isFavorite: Boolean) {
        val context = requireContext()
        val vector = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_favorite)
        if (vector != null) {
            // The drawable is turned into a bitmap and tinted with SRC_IN, so only its color
            // changes. A favorite is shown in accent color on the primary background.
            binding!!.favoriteButton.setImageBitmap(
                vector.toBitmap()
            )
            if (isFavorite) {
                binding!!.favoriteButton.setColorFilter(
                    ContextCompat.getColor(context, R.color.text_accent),
                    PorterDuff.Mode.SRC_IN
                )
                binding!!.favoriteButton.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.colorPrimary)
            } else {
                binding!!.favoriteButton.setColorFilter(
                    ContextCompat.getColor(context, R.color.color4),
                    PorterDuff.Mode.SRC_IN
                )
                binding!!.favoriteButton.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.background_primary)
            }
        }
    }

    override fun onPause() {
        // getOrCreatePlayer creates a player if none exists yet, just so the listener can be
        // removed.
        val player = viewModel.getOrCreatePlayer("KEY_HOME_VIDEO")
        player.removeListener(this)
        super.onPause()
        EventRelay.bus.unregister(this)

        // Only the visible page stops playback on pause.
        if (visibleToUser) {
            stopPlayback()
        }
    }

    override fun onResume() {
        super.onResume()

        // Registration here and unregistration in onPause keep bus delivery limited to the resumed
        // state.
        EventRelay.bus.register(this)

        // ブランクからの復帰後に再生
        if (visibleToUser) {
            requestPlayIfNeeded()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pages not marked visible start dimmed to 0.4.
        view.alpha = if (visibleToUser) 1f else 0.4f

        view.setOnClickListener {
            onHomeVideoClick(it)
        }

        // ホーム動画サムネイルの取得
        Glide.with(this)
            .load(recipe.squareVideo.posterUrl)
            .placeholder(R.drawable.placeholder)
            .into(binding!!.posterView)

        // ホーム動画の状態
        binding!!.posterView.visibility = View.VISIBLE

        // The player view stays hidden until startPlayback shows it.
        binding!!.homePlayerView.visibility = View.GONE

        binding!!.titleText.text = recipe.title

        // プレーヤー
        binding!!.playerToggleButton
            .setOnClickListener {
                onPlayerToggleClick(it)
            }
        viewModel.addVolumeListener(visibilityListener)
        updateMuteIcon()

        binding!!.prBadge.visibility = if (recipe.isPr) View.VISIBLE else View.GONE

        // On tablets the button is hidden, but its click action is still set.
        binding!!.favoriteButton.visibility = if (ScreenUtils.isTablet(requireContext())) View.GONE else View.VISIBLE
        ViewUtils.setOnClickAction(binding!!.favoriteButton) {
            recipeFavoriteClickListener?.onRecipeSelected(recipe, FavoriteButtonType.FAB)
        }

        updateFavoriteIcon(recipe.isFavorite)

        bindView()
    }

    companion object Factory {
        /**
         * Storing the recipe and index as arguments lets a recreated fragment read them back
         * through the lazy fields.
         */
        fun newInstance(recipe: RecipeDto, index: Int): HomeVideoFragment {
            return HomeVideoFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("ARG_RECIPE", recipe)
                bundle.putInt("ARG_INDEX", index)
                arguments = bundle
            }
        }
    }
}
