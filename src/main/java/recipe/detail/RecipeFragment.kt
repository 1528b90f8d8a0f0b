/*
 * Shows one recipe as a video player in a collapsible app bar above a RecyclerView of recipe
 * details. It is fed by a per-fragment RecipeDetailViewModel2, and by RecipeDetailViewModel and
 * BumperAdViewModel, which are shared with the host activity. onViewCreated builds the adapter,
 * starts the detail load and subscribes to ViewModel events. onResume builds the player, straight
 * away or after a bumper ad, and onPause logs viewing stats and releases it. The app bar offset
 * listener holds most UI state: it pauses playback below half expansion, tracks screen views and
 * picks the favorite button style pushed to the shared ViewModel. Every listener and the delayed
 * PR-label hide are removed in onDestroyView before the binding is cleared.
 */
package recipe.detail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import app.listing.TouchGestureListener
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.config.AppConfig
import app.config.BaseFragment
import app.ui.carousel.RecipeCardItem
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.PlayerActivityBinding
import app.recipe.decoration.DescriptionItemDecoration
import app.recipe.decoration.RecipeCardItemDecoration
import app.recipe2.ButtonDialogFragment
import app.recipe2.DialogAction
import logging.ErrorLogger
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.LogThumbnailViewedBusEvent
import app.event.LogBusEvent
import app.event.BusEvent
import app.event.EventHub
import extension.expandedPercentage
import extension.observeNonNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.menu.FavoriteButtonStyle
import app.menu.BannerPlacement
import app.menu.NoticeStatus
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.ScreenSection
import app.menu.ShapeType
import app.menu.TapAction
import app.player2.VideoPlayerManager
import app.history2.CommonPrefs
import app.history2.VideoPrefs
import app.param.PremiumLandingPageParams
import app.recipe6.KitchenModeListener
import app.recipe6.PrevNextItem
import app.recipe6.RecipeRelationRecipeHeaderItem
import app.recipe.detail2.RecipeDetailAdapter
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.bumper.BumperAd
import tv.every.delishkitchen.core.model.bumper.SkipType
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import tv.every.delishkitchen.ui.recipe.RecipeStepPagerActivity
import tv.every.delishkitchen.ui.widget.LinearLayoutManagerWithSmoothScroller
import app.util.ImageUrlResizer
import app.util.RecipeViewerLauncher
import util.UrlUtils
import kotlin.math.max
import kotlin.math.min

class RecipeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window fails
     * on the !! in its getter, so delayed callbacks must be cancelled or must check the view
     * lifecycle first.
     */
    private var _binding: PlayerActivityBinding? = null
    private val binding: PlayerActivityBinding
        get() = _binding!!

    /**
     * The three listener fields and the runnable keep the exact instances that were registered, so
     * onDestroyView can unregister them.
     */
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private var playerTouchListener: View.OnTouchListener? = null
    private var controllerTouchListener: View.OnTouchListener? = null
    private var prLabelHideRunnable: Runnable? = null

    /**
     * Activity-scoped, so every recipe page in the same activity shares this instance and sees the
     * recipe updates and favorite button styles pushed here.
     */
    private val recipeLogger: RecipeDetailViewModel by activityViewModel()

    /**
     * Fragment-scoped: it holds this page's loaded detail, which is read back through
     * getRecipeDetailEvent().value in many handlers below.
     */
    private val recipeListViewModel: RecipeDetailViewModel2 by viewModel()

    /**
     * Activity-scoped bumper ad state, used only when needBumperAd is true, apart from the skip
     * and visibility observers.
     */
    private val bumperAdViewModel: BumperAdViewModel by activityViewModel()

    private val promoManager: RecipeApi by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val adManager: CommonPrefs by inject()
    private val videoPlayerManager: VideoPlayerManager by inject()
    private val playbackHelper: VideoPrefs by inject()
    private val recipeNavigator: AppRouter by inject()

    /**
     * Counts player rebuilds after unspecified playback errors; onPlayerError stops retrying once
     * it reaches MAX_RETRY_COUNT.
     */
    private var retryCount = 0
    /**
     * Together with isRecipesLoading, this guard keeps loadRelatedRecipes to one request at a time
     * and to none after a request has finished.
     */
    private var isRecipesRequested = false
    private var isRecipesLoading = false
    /**
     * True while the app bar is fully collapsed and the detail list fills the screen. It is
     * flipped only on transitions, so each detail or video screen view is tracked once per change.
     */
    private var isRecipeDetailVisible = false
    /**
     * Collapse state seen at the previous offset callback, used to detect the moment the bar
     * becomes or stops being fully collapsed.
     */
    private var isAppBarCollapsed = false
    /**
     * Whether a cooking-report row was on screen at the last check, so trackViewedReview fires
     * only when it goes from absent to present.
     */
    private var hasQuavoNix = false

    /**
     * Read once from the arguments written by newInstance; the !! requires that argument.
     * onFavoriteStateChanged later mutates isFavorite on this same object.
     */
    private val initialRecipe: RecipeDto by lazy {
        requireArguments().getParcelable<RecipeDto>(KEY_ARG_INITIAL_RECIPE_DATA)!!
    }
    private val hasPrevRecipe: Boolean by lazy { requireArguments().getBoolean(KEY_ARG_HAS_PREV_RECIPE) }
    private val hasNextRecipe: Boolean by lazy { requireArguments().getBoolean(KEY_ARG_HAS_NEXT_RECIPE) }
    /**
     * Premium users never get a bumper ad, whatever the argument says. Because of lazy, the
     * premium check happens on first access only.
     */
    private val needBumperAd: Boolean by lazy { requireArguments().getBoolean(KEY_ARG_NEED_BUMPER_AD) && !adManager.isPremium() }
    private val recipeIndex: Int by lazy { requireArguments().getInt(KEY_ARG_RECIPE_INDEX) }
    /**
     * Used only to choose the TapAction reported in bumper ad logs.
     */
    private val launchType: LaunchType by lazy {
        requireArguments().getSerializable(KEY_ARG_LAUNCH_TYPE) as LaunchType
    }

    // Expanded percentage of the app bar at the last offset change
    private var appBarOffset = 100
    /**
     * Whether the offset was 0 (fully expanded) at the previous callback; it drives the
     * FAVORITE_FAB and OFF edges.
     */
    private var wasAppBarExpanded = true
    /**
     * Viewing counters in milliseconds, built up by scrubbing and reported, then zeroed, by
     * logVideoViewed. maxPlayedPosition is the furthest position reached.
     */
    private var maxPlayedPosition = 0L
    /**
     * Sum of forward scrub distances, plus the current position when the log is sent.
     */
    private var totalWatchedMs = 0L
    /**
     * Counts every scrub start, including scrubs that are later cancelled.
     */
    private var seekCount = 0
    /**
     * Position of the last completed scrub; the next forward scrub measures from here.
     */
    private var lastSeekPosition = 0L

    /**
     * A single instance, attached to each player built by setupPlayer and removed in
     * releasePlayer. The same listener therefore survives player rebuilds.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        // The poster thumbnail and the bumper overlay image stay up until real video pixels are
        // drawn, which avoids a black frame.
        override fun onRenderedFirstFrame() {
            binding.thumbnailImage.visibility = View.GONE
            if (needBumperAd) {
                binding.bumperAdImageView.visibility = View.GONE
            }
        }

        // Fires when the playlist advances, for example from the bumper source to the main source.
        // The bumper ViewModel gets the new URI and the raw transition reason; items without a
        // local configuration are ignored.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            val localConfiguration = mediaItem?.localConfiguration ?: return
            bumperAdViewModel.onVideoUrlChanged(localConfiguration.uri.toString())
            bumperAdViewModel.onVideoProgress(reason)
        }

        // Any state other than ENDED, such as after a seek or replay, removes the ended overlay
        // that onVideoEnded may have shown.
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState != Player.STATE_ENDED &&
                binding.videoEndedLayout.visibility == View.VISIBLE
            ) {
                binding.videoEndedLayout.visibility = View.GONE
            }
            if (playbackState == Player.STATE_ENDED) {
                onVideoEnded()
            }
        }

        // Only ERROR_CODE_UNSPECIFIED is retried, up to three times. logVideoViewed runs first so
        // the watched time so far is reported and the counters reset. The rebuilt playlist holds
        // only the main video, because setupPlayer is called without a bumper ad.
        override fun onPlayerError(error: PlaybackException) {
            ErrorLogger.e(error, "Player.EventListener")
            if (error.errorCode == PlaybackException.ERROR_CODE_UNSPECIFIED &&
                retryCount < MAX_RETRY_COUNT
            ) {
                retryCount++
                logVideoViewed()
                setupPlayer()
            }
        }

        // Aspect ratio is width × pixelWidthHeightRatio / height, so 1920×1080 with ratio 1 gives
        // about 1.78. A height of 0 (size not known yet) falls back to 1 to avoid dividing by
        // zero.
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val videoHeight = videoSize.height
            binding.playerView.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)
                ?.setAspectRatio(
                    if (videoHeight == 0) 1f else (videoSize.width * videoSize.pixelWidthHeightRatio) / videoHeight
                )
        }

        // The icon is taken from the manager's current speed setting rather than from the
        // parameters passed in.
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_speed_image_button)
                ?.setImageResource(videoPlayerManager.getPlaybackSpeed().labelRes)
        }

        // Each time playback resumes while a skip is allowed, the bumper skip countdown is started
        // again.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (bumperAdViewModel.skipAllowed.value == true && isPlaying) {
                bumperAdViewModel.startSkipCountdown()
            }
        }

        // On reaching READY while a skip is allowed, the player's duration is stored;
        // consumeSeekTime later returns it as the bumper duration for the viewed-ad log.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY &&
                bumperAdViewModel.skipAllowed.value == true
            ) {
                bumperAdViewModel.setSeekTime(binding.playerView.player?.duration ?: 0L)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated through DataBindingUtil; the result is kept in _binding until onDestroyView.
        _binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_recipe,
                container,
                false
            )
        return binding.root
    }

    /**
     * super runs first, but _binding stays non-null until the last line, so every removal that
     * reads binding must stay above that assignment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        appBarOffsetListener?.let {
            binding.appBarLayout.removeOnOffsetChangedListener(it)
        }
        appBarOffsetListener = null
        binding.playerView.setOnTouchListener(null)
        playerTouchListener = null
        binding.playerControl.setOnTouchListener(null)
        controllerTouchListener = null
        // MAIN_HANDLER lives in the companion and is shared by every RecipeFragment. Only this
        // fragment's pending prLabel hide is removed, since it would otherwise touch a null
        // binding.
        prLabelHideRunnable?.let { MAIN_HANDLER.removeCallbacks(it) }
        prLabelHideRunnable = null
        _binding = null
    }

    /**
     * logVideoViewed must come before releasePlayer, because it reads position and duration from
     * binding.playerView.player, which releasePlayer sets to null. The page index is then saved in
     * the shared prefs.
     */
    override fun onPause() {
        super.onPause()
        logVideoViewed()
        releasePlayer()
        adManager.setRecipeDetailPreviousIndex(recipeIndex)
    }

    /**
     * Runs on every resume, because onPause releases the player.
     */
    override fun onResume() {
        super.onResume()
        binding.playerControl.show()
        // With a bumper ad, player creation is deferred: the load callback shows the overlay
        // image, and the bumperAd observer in observeViewModels later calls setupPlayer with the
        // ad. Without one, the main video player is built at once.
        if (needBumperAd) {
            bumperAdViewModel.loadBumperAd(initialRecipe.id) {
                binding.bumperAdImageView.visibility = View.VISIBLE
            }
        } else {
            setupPlayer()
        }
        // RECTANGLE whenever a rectangular video exists, which matches the video setupPlayer and
        // the poster choose.
        val shapeType =
            if (initialRecipe.rectVideo != null) {
                ShapeType.RECTANGLE
            } else {
                ShapeType.SQUARE
            }
        EventRelay.bus.post(
            LogThumbnailViewedBusEvent(
                "LOG_VIEWED_THUMBNAIL",
                initialRecipe,
                shapeType.label
            )
        )
        recipeLogger.recordViewHistory(initialRecipe)
        // The toolbar's visibility decides which screen name is logged: visible logs the detail
        // screen, otherwise the video screen. Meal-menu recipes use their own pair of names.
        if (binding.toolbar.visibility == View.VISIBLE) {
            analyticsTracker.trackScreenView(
                if (initialRecipe.isStateMealMenu) {
                    AppScreen.MEAL_MENU_RECIPE_DETAIL
                } else {
                    AppScreen.RECIPE_DETAIL
                },
                initialRecipe.id.toString()
            )
        } else {
            analyticsTracker.trackScreenView(
                if (initialRecipe.isStateMealMenu) {
                    AppScreen.MEAL_MENU_RECIPE
                } else {
                    AppScreen.RECIPE
                },
                initialRecipe.id.toString()
            )
        }
        // Checked only when the list is shown. The result is stored so the scroll listener logs
        // the review view again only after the row leaves the screen and comes back.
        val hasQuavoNix = binding.recyclerView.visibility == View.VISIBLE &&
            hasQuavoNixItem(binding.recyclerView)
        if (hasQuavoNix) {
            analyticsTracker.trackViewedReview(initialRecipe.id)
        }
        this.hasQuavoNix = hasQuavoNix
        // Pushes this page's last loaded recipe into the activity-scoped ViewModel when the page
        // resumes, so shared state follows the page in front.
        recipeListViewModel.getRecipeDetailEvent().value?.let {
            recipeLogger.setRecipeUpdate(it.first)
        }
        // Observers are tied to viewLifecycleOwner and unwrap each event with takeOnce. The cooked
        // flag is applied only when the event is for this recipe.
        recipeListViewModel.getTopBannerEvent().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let { (recipeId, isCooked) ->
                onCookedUpdated(recipeId, isCooked)
            }
        }
        // A bottom banner event for this recipe reloads the detail through the same endpoint
        // choice as the first load.
        recipeListViewModel.getBottomBannerEvent().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let { (recipeId, isOn) ->
                reloadRecipeDetail(recipeId, isOn)
            }
        }
        // A follow change is applied only when it concerns this recipe's advertiser and a detail
        // has been loaded. The cached DTO is changed in place, re-rendered and republished to the
        // shared ViewModel.
        recipeListViewModel.getLikeStateEvent().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let {
                val advertiserId = it.first
                val isFollowed = it.second
                val advertiser = initialRecipe.advertiser
                if (advertiser == null || advertiserId != advertiser.id) return@observe
                val (recipeDto, cookingReports, paymentContext) =
                    recipeListViewModel.getRecipeDetailEvent().value ?: return@observe
                recipeDto.advertiser?.apply {
                    this.isFollowed = isFollowed
                }
                (binding.recyclerView.adapter as RecipeDetailAdapter).apply {
                    showRecipe(recipeDto, cookingReports, paymentContext)
                    updateAdvertiserFollowed(advertiserId, isFollowed)
                }
                recipeLogger.setRecipeUpdate(recipeDto)
            }
        }
        // Playback follows the shared playing flag only while the app bar is at least 50%
        // expanded, so setting it to true while collapsed keeps the video paused.
        recipeLogger.playing.observe(viewLifecycleOwner) {
            binding.playerView.player?.playWhenReady = appBarOffset >= 50 && it == true
        }
        // Acts only when the shared count reaches 0. The style is first chosen by whether the
        // detail list is visible, then overridden to OFF when the controls are showing or the last
        // visible row is a related-recipe header or card. Later calls win, so the order matters.
        recipeLogger.remainingFavorites.observe(viewLifecycleOwner) {
            if (it != 0) return@observe
            if (!isRecipeDetailVisible) {
                recipeLogger.updateActionType(FavoriteButtonStyle.FAVORITE_FAB, initialRecipe.id)
            } else {
                recipeLogger.updateActionType(FavoriteButtonStyle.BOTTOM_BAR, initialRecipe.id)
            }
            if (binding.playerControl.isVisible) {
                recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
            } else {
                val lastItemPosition: Int =
                    (binding.recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                if (lastItemPosition != RecyclerView.NO_POSITION) {
                    val adapter = binding.recyclerView.adapter as RecipeDetailAdapter
                    val item = adapter.getItem(lastItemPosition)
                    if (item is RecipeRelationRecipeHeaderItem || item is RecipeCardItem) {
                        recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
                    }
                }
            }
        }
    }

    /**
     * Scans only the child views currently attached, meaning rows on screen rather than the whole
     * adapter. The view type it compares is the row's layout resource id.
     */
    private fun hasQuavoNixItem(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        recyclerView.children.forEach {
            if (layoutManager.getItemViewType(it) == R.layout.item_recipe_description_cooking_report) {
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission hides the loading layout, renders the recipe and republishes it to the
        // shared ViewModel. Null values are ignored.
        recipeListViewModel.getRecipeDetailEvent().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.loadingLayout.hide()
            val (recipeDto, cookingReports, paymentContext) = it
            showRecipe(recipeDto, cookingReports, paymentContext)
            recipeLogger.setRecipeUpdate(recipeDto)
        }
        // The same rect-before-square choice as setupPlayer. Without a video, posterUrl is null
        // and nothing is loaded into the thumbnail.
        val videoDto =
            if (initialRecipe.rectVideo != null) {
                initialRecipe.rectVideo
            } else {
                initialRecipe.squareVideo
            }
        val posterUrl = videoDto?.let {
            ImageUrlResizer.DEFAULT.resizeUrl(it.posterUrl, ImageUrlResizer.ImageSize.XLARGE)
        }
        Glide.with(this)
            .load(posterUrl)
            .into(binding.thumbnailImage)
        binding.videoEndedLayout.visibility = View.GONE
        binding.playerControl.show()
        binding.playerControl.findViewById<AppCompatTextView>(R.id.title_text_view)?.text =
            initialRecipe.title
        binding.playerControl.findViewById<AppCompatCheckBox>(R.id.mute_check_box)?.isChecked =
            videoPlayerManager.isVolumeMuted()
        // PR recipes show the label for 3000 ms. The runnable is kept so onDestroyView can remove
        // it from the shared handler if the view goes first.
        if (initialRecipe.isPr) {
            binding.prLabel.visibility = View.VISIBLE
            val hideRunnable = Runnable {
                binding.prLabel.visibility = View.GONE
            }
            prLabelHideRunnable = hideRunnable
            MAIN_HANDLER.postDelayed(hideRunnable, 3000L)
        }
        binding.subtitleText.text = getString(
            R.string.recipe_lead_title,
            initialRecipe.lead,
            initialRecipe.title
        )
        // Close icon tinted with the accent color; the offset listener retints it when the bar
        // fully collapses or reopens.
        binding.toolbar.apply {
            navigationIcon = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_close_midium
            )?.apply {
                this.setTint(ContextCompat.getColor(requireContext(), R.color.text_accent))
            }
        }
        binding.recyclerView.let { recyclerView ->
            val recipeItemListener = object : RecipeActionListener {
                override fun onRecipeClick(recipeDto: RecipeDto) {
                    analyticsTracker.addReferrer(
                        AnalyticsTracker.Referrer(ScreenName.VIDEO, "", TapAction.NONE, "")
                    )
                    analyticsTracker.trackTappedReviewDetail(recipeDto.id, null)
                    recipeListViewModel.onRecipeClick(recipeDto)
                }

                override fun onRecipeDetailClick(recipeDto: RecipeDto) {
                    recipeListViewModel.onRecipeDetailClick(recipeDto)
                }

                override fun onRecipeLongClick(recipeDto: RecipeDto) {
                    recipeListViewModel.onRecipeLongClick(recipeDto)
                }
            }
            // Kitchen mode opens the step pager for the recipe held by the ViewModel; nothing
            // happens while detached or before a recipe is loaded.
            val cookingStepListener = object : KitchenModeListener {
                override fun onKitchenModeStart() {
                    val context = context ?: return
                    val recipeDto = recipeListViewModel.getRecipe()
                    if (recipeDto != null) {
                        startActivity(RecipeStepPagerActivity.createIntent(context, recipeDto))
                    }
                }
            }
            // The function references are the row callbacks for paging, related recipes, the
            // advertiser, the inquiry sheet and the ad-block dialog. The ViewModel is passed
            // twice, matching two separate constructor parameters.
            val adapter = RecipeDetailAdapter(
                requireContext(),
                2,
                hasPrevRecipe,
                hasNextRecipe,
                ::finishRecipeActivity,
                ::closeRecipeActivity,
                ::openRecipeFromList,
                recipeListViewModel,
                recipeItemListener,
                ::openAdvertiserPage,
                ::openAdvertiserInActivity,
                ::openZenvoDexPage,
                ::showRecipeLinkDialog,
                ::showAdBlockDialog,
                recipeListViewModel,
                cookingStepListener
            )
            // The layout manager is used as a GridLayoutManager (cast on the next line) and takes
            // the adapter's spanSizeLookup, so each row type chooses its own width.
            recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(
                activity,
                2,
                0,
                binding.recyclerView
            )
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = adapter.spanSizeLookup
            recyclerView.addItemDecoration(
                DescriptionItemDecoration(requireContext())
            )
            recyclerView.addItemDecoration(
                RecipeCardItemDecoration(requireContext())
            )
            recyclerView.adapter = adapter
            // A pool size of 0 means ad rows are never kept for reuse, so each ad view is created
            // fresh.
            recyclerView.recycledViewPool.setMaxRecycledViews(R.layout.item_dfp_ad, 0)
        }
        Glide.with(this)
            .load(posterUrl)
            .into(binding.thumbnailImage)
        // Tells other listeners to hide their loading progress, then shows this page's own loading
        // layout, which the detail observer hides.
        EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
        binding.loadingLayout.show()
        if (initialRecipe.stateMealMenu == 1) {
            recipeListViewModel.loadMealMenuRecipe(initialRecipe.id)
        } else {
            recipeListViewModel.loadRecipeDetail(initialRecipe.id)
        }
        // URL events open through the router; they are ignored while the fragment is detached.
        recipeListViewModel.getLinkUrlEvent().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val context = context ?: return@observe
            recipeNavigator.openUrl(context, it)
        }
        // Recipe-open events go out as an added-cooked-recipe bus event for the cooking report
        // section.
        recipeListViewModel.getRecipeOpenEvent().observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            val recipeDto = event.takeOnce()
            if (recipeDto != null) {
                openCookingReports(recipeDto)
            }
        }
        // Recipe-click events route to the review list for that recipe.
        recipeListViewModel.getRecipeClickEvent().observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            val recipeDto = event.takeOnce()
            if (recipeDto != null) {
                val context = context ?: return@observe
                recipeNavigator.routeToReviewList(context, recipeDto, false)
            }
        }
        // Action events log the tap and post an event to open QuavoNix for the recipe.
        recipeListViewModel.getRecipeActionEvent().observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            val recipeDto = event.takeOnce()
            if (recipeDto != null) {
                postQuavoNix(recipeDto)
            }
        }
        // QuavoNix events load the weekly menu for the received recipe id in the shared ViewModel.
        recipeListViewModel.getQuavoNixEvent().observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            val recipeId = event.takeOnce()
            if (recipeId != null) {
                recipeLogger.loadWeeklyMenu(recipeId)
            }
        }
        // Shared updates for this recipe make the page's ViewModel refresh; updates for other
        // recipes are ignored.
        recipeLogger.recipeUpdate.observeNonNull(viewLifecycleOwner) {
            if (initialRecipe.id == it.id) {
                recipeListViewModel.onRefresh()
            }
        }
        // Shared recipe data for this recipe is forwarded to the page's ViewModel.
        recipeLogger.recipeData.observeNonNull(viewLifecycleOwner) { recipe ->
            if (initialRecipe.id == recipe.id) {
                recipeListViewModel.onRecipeDataChanged(recipe)
            }
        }
        // Both run after the adapter and layout manager are set, because the listeners cast
        // recyclerView's adapter and layoutManager.
        observeViewModels()
        setupListeners()
    }

    private fun setupListeners() {
        // offset is 0 when the bar is fully expanded and -totalScrollRange when fully collapsed.
        // With a range of 600, an offset of -600 counts as collapsed, and -300 counts as neither
        // expanded nor collapsed.
        val offsetListener = AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val currentPercentage = layout.expandedPercentage()
            val isExpanded = offset == 0
            val isCollapsed = layout.totalScrollRange + offset == 0

            // Playback changes only when the 50% mark is crossed, comparing the previous
            // percentage with the current one. Staying on one side leaves the user's own play or
            // pause untouched.
            if (appBarOffset >= 50 && currentPercentage < 50) {
                binding.playerView.player?.playWhenReady = false
            } else if (appBarOffset < 50 && currentPercentage >= 50) {
                binding.playerView.player?.playWhenReady = true
                if (binding.playerControl.isVisible) {
                    recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
                }
            }
            // Any position short of fully collapsed: the video area is at least partly visible.
            if (layout.totalScrollRange + offset > 0) {
                binding.toolbar.visibility =
                    if (binding.playerControl.isVisible) View.INVISIBLE else View.VISIBLE
                binding.toolbar.navigationIcon?.setTint(
                    ContextCompat.getColor(requireContext(), R.color.text_accent)
                )
                // Favorite style edges apply only while the controls are hidden. Becoming fully
                // expanded shows the FAB, while leaving full expansion or full collapse turns it
                // off.
                if (!binding.playerControl.isVisible) {
                    if (!wasAppBarExpanded && isExpanded) {
                        recipeLogger.updateActionType(FavoriteButtonStyle.FAVORITE_FAB, initialRecipe.id)
                    } else if (wasAppBarExpanded && !isExpanded) {
                        recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
                    } else if (isAppBarCollapsed && !isCollapsed) {
                        recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
                    }
                }
                // Leaving the detail list logs the video screen once.
                if (isRecipeDetailVisible) {
                    isRecipeDetailVisible = false
                    analyticsTracker.trackScreenView(
                        if (initialRecipe.isStateMealMenu) {
                            AppScreen.MEAL_MENU_RECIPE
                        } else {
                            AppScreen.RECIPE
                        },
                        initialRecipe.id.toString()
                    )
                }
            } else {
                // Fully collapsed: the detail list fills the screen, the toolbar is always shown
                // and the icon is retinted to the secondary color.
                EventRelay.bus.post(FlyerViewerEvent("SIMPLE_SWIPE_NAV_HIDE"))
                binding.toolbar.visibility = View.VISIBLE
                binding.toolbar.navigationIcon?.setTint(
                    ContextCompat.getColor(requireContext(), R.color.text_secondary)
                )
                // The bottom bar style is applied only at the moment of becoming collapsed.
                if (!isAppBarCollapsed && isCollapsed) {
                    recipeLogger.updateActionType(FavoriteButtonStyle.BOTTOM_BAR, initialRecipe.id)
                }
                // Entering the detail list logs the detail view and the detail screen once per
                // transition.
                if (!isRecipeDetailVisible) {
                    isRecipeDetailVisible = true
                    analyticsTracker.trackViewedRecipeDetail(
                        initialRecipe.id,
                        initialRecipe.isFavorite,
                        initialRecipe.stateMealMenu
                    )
                    analyticsTracker.trackScreenView(
                        if (initialRecipe.isStateMealMenu) {
                            AppScreen.MEAL_MENU_RECIPE_DETAIL
                        } else {
                            AppScreen.RECIPE_DETAIL
                        },
                        initialRecipe.id.toString()
                    )
                }
            }
            // Alpha falls by 0.03 for each expanded percent, clamped at 0. At 0% it is 1, at 20%
            // it is 0.4, and from about 34% upward the layout is invisible.
            binding.loadingLayout.alpha = max(1 - currentPercentage * 0.03f, 0f)
            // Stored last, so the checks above always compare against the previous callback.
            appBarOffset = currentPercentage
            wasAppBarExpanded = isExpanded
            isAppBarCollapsed = isCollapsed
        }
        appBarOffsetListener = offsetListener
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        // Double taps seek back/forward, holding pauses playback until released.
        playerTouchListener = object : TouchGestureListener(requireContext()) {
            // Only a release after a long press resumes playback; a plain tap release leaves it as
            // it was.
            override fun onPressReleased(isLongPress: Boolean) {
                if (isLongPress) {
                    binding.playerView.player?.playWhenReady = true
                }
            }

            // Double taps click the controller's buttons, so they reuse the 5-second rules of
            // onRewindClick and onForwardClick.
            override fun onLeftDoubleTap(e: MotionEvent) {
                binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_back_image_button)?.performClick()
            }

            override fun onRightDoubleTap(e: MotionEvent) {
                binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_forward_image_button)?.performClick()
            }

            override fun onLongPressStart() {
                binding.playerView.player?.playWhenReady = false
            }

            // A single tap on the video shows the controls; the controller's own touch listener
            // hides them again.
            override fun onSingleTap() {
                binding.playerControl.show()
            }
        }
        binding.playerView.setOnTouchListener(playerTouchListener)
        binding.shareButton.setOnClickListener {
            shareRecipe()
        }
        binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_speed_image_button)
            ?.setOnClickListener {
                onSpeedButtonClick()
            }
        binding.playerControl.findViewById<AppCompatImageButton>(R.id.share_image_button)
            ?.setOnClickListener {
                onShareButtonClick()
            }
        binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_back_image_button)
            ?.setOnClickListener {
                onRewindClick()
            }
        binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_forward_image_button)
            ?.setOnClickListener {
                onForwardClick()
            }
        // Recomputed each time the position text changes. The time left is rounded with Math.rint:
        // 125400 ms total at 30000 ms gives 95.4, then 95 s, shown as "01:35".
        binding.playerControl.findViewById<AppCompatTextView>(R.id.exo_position)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val player = binding.playerView.player
                    if (player != null) {
                        val totalSec = Math.rint(
                            (player.duration - player.currentPosition) / 1000.0
                        ).toInt()
                        val min = totalSec / 60
                        val sec = totalSec % 60
                        binding.playerControl.findViewById<AppCompatTextView>(R.id.remain_time_text_view)?.text =
                            "%02d:%02d".format(min, sec)
                    }
                }
            })
        binding.playerControl.findViewById<DefaultTimeBar>(R.id.exo_progress)
            ?.addListener(object : TimeBar.OnScrubListener {
                // Counted at scrub start, so cancelled scrubs still count as seeks.
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    seekCount++
                }
                override fun onScrubMove(timeBar: TimeBar, position: Long) {}
                // Only completed scrubs update the stats. Going from 10 s to 40 s adds 30000 ms;
                // going back from 40 s to 20 s adds 0 and moves lastSeekPosition to 20000.
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    if (!canceled) {
                        maxPlayedPosition = max(maxPlayedPosition, position)
                        totalWatchedMs += if (position - lastSeekPosition >= 0) {
                            position - lastSeekPosition
                        } else {
                            0
                        }
                        lastSeekPosition = position
                    }
                }
            })
        // Click rather than check-change, so only user taps write the mute setting;
        // onViewCreated's initial isChecked assignment does not.
        binding.playerControl.findViewById<AppCompatCheckBox>(R.id.mute_check_box)
            ?.setOnClickListener {
                onMuteCheckChanged(it)
            }
        // Controller show and hide drive the overlay layouts and the favorite style through
        // onControllerVisibilityChanged.
        binding.playerControl.addVisibilityListener { visibility ->
            onControllerVisibilityChanged(visibility)
        }
        // A tap on the controls hides them.
        controllerTouchListener = object : TouchGestureListener(requireContext()) {
            override fun onSingleTap() {
                binding.playerControl.hide()
            }
        }
        binding.playerControl.setOnTouchListener(controllerTouchListener)
        // The go-to-detail button collapses the app bar and the subtitle re-expands it; both then
        // pass through the offset listener.
        binding.toRecipeDetailLayout.setOnClickListener {
            onFabClick()
        }
        binding.subtitleText.setOnClickListener {
            onExpandClick()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackClick()
        }
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Does nothing until the detail list is visible. It then picks the favorite style
                // from the last visible row: a prev/next row gives BOTTOM_BAR, and a
                // related-recipe header or card gives OFF.
                override fun onScrolled(_recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(_recyclerView, dx, dy)
                    if (!isRecipeDetailVisible) {
                        return
                    }
                    val lastItemPosition = (
                        _recyclerView.layoutManager as GridLayoutManager
                        ).findLastVisibleItemPosition()
                    // findLastVisibleItemPosition is negative (NO_POSITION) when no row is laid
                    // out.
                    if (lastItemPosition < 0) {
                        return
                    }
                    val item = (_recyclerView.adapter as RecipeDetailAdapter).getItem(lastItemPosition)
                    if (item is PrevNextItem) {
                        recipeLogger.updateActionType(FavoriteButtonStyle.BOTTOM_BAR, initialRecipe.id)
                    }
                    if (item is RecipeRelationRecipeHeaderItem || item is RecipeCardItem) {
                        recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
                    }
                    // The review view is logged only when the cooking-report row goes from absent
                    // to present.
                    val hasQuavoNix = hasQuavoNixItem(_recyclerView)
                    if (!this@RecipeFragment.hasQuavoNix && hasQuavoNix) {
                        analyticsTracker.trackViewedReview(initialRecipe.id)
                    }
                    this@RecipeFragment.hasQuavoNix = hasQuavoNix
                }
            }
        )
    }

    /**
     * Shown controls hide the detail button, info and ended overlays and the toolbar, and turn the
     * favorite button off. Hidden controls bring them back with the FAB. The raw visibility value
     * is then handed to the shared ViewModel.
     */
    private fun onControllerVisibilityChanged(visibility: Int) {
        EventRelay.bus.post(FlyerViewerEvent("SIMPLE_SWIPE_NAV_HIDE"))
        if (visibility == View.VISIBLE) {
            binding.toRecipeDetailLayout.visibility = View.GONE
            binding.infoLayout.visibility = View.GONE
            binding.videoEndedLayout.visibility = View.GONE
            binding.toolbar.visibility = View.INVISIBLE
            recipeLogger.updateActionType(FavoriteButtonStyle.OFF, initialRecipe.id)
        } else {
            binding.toRecipeDetailLayout.visibility = View.VISIBLE
            binding.infoLayout.visibility = View.VISIBLE
            binding.videoEndedLayout.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            recipeLogger.updateActionType(FavoriteButtonStyle.FAVORITE_FAB, initialRecipe.id)
        }
        recipeLogger.setRemainingFavorites(visibility)
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    private fun onExpandClick() {
        // Expands the bar and jumps the list to its first row, so the video and the start of the
        // details appear together.
        binding.appBarLayout.setExpanded(true)
        binding.recyclerView.scrollToPosition(0)
    }

    private fun onFabClick() {
        binding.appBarLayout.setExpanded(false)
    }

    private fun onMuteCheckChanged(v: View) {
        val checkBox = v as AppCompatCheckBox
        videoPlayerManager.setVolumeMuted(checkBox.isChecked)
    }

    /**
     * Jumps 5 seconds ahead, clamped to the duration: at 58000 ms of 60000 ms it seeks to 60000.
     * With no player or an unknown duration (C.TIME_UNSET is negative) it returns without seeking.
     */
    private fun onForwardClick() {
        val totalDuration = binding.playerView.player?.duration ?: C.TIME_UNSET
        if (totalDuration < 0) return
        val currentPosition = binding.playerView.player?.currentPosition ?: 0L
        val skipPosition = currentPosition + 5000L
        binding.playerView.player?.seekTo(
            if (skipPosition > totalDuration) totalDuration else skipPosition
        )
    }

    /**
     * Jumps 5 seconds back, floored at 0: from 3000 ms it seeks to 0.
     */
    private fun onRewindClick() {
        val currentPosition = binding.playerView.player?.currentPosition ?: 0L
        val skipPosition = currentPosition - 5000L
        binding.playerView.player?.seekTo(if (skipPosition < 0) 0L else skipPosition)
    }

    /**
     * Applies a cooked change only for this recipe and only after the detail has loaded, by
     * mutating the cached DTO, re-rendering and republishing it.
     */
    private fun onCookedUpdated(recipeId: Long, isCooked: Boolean) {
        if (recipeId != initialRecipe.id) return
        val (recipeDto, cookingReports, paymentContext) =
            recipeListViewModel.getRecipeDetailEvent().value ?: return

        recipeDto.isCooked = isCooked
        (binding.recyclerView.adapter as RecipeDetailAdapter).showRecipe(
            recipeDto,
            cookingReports,
            paymentContext
        )
        recipeLogger.setRecipeUpdate(recipeDto)
    }

    /**
     * Uses isStateMealMenu to choose between the meal-menu and normal detail endpoints.
     */
    private fun reloadRecipeDetail(recipeId: Long, isOn: Boolean) {
        if (recipeId != initialRecipe.id) return
        if (initialRecipe.isStateMealMenu) {
            recipeListViewModel.loadMealMenuRecipe(recipeId)
        } else {
            recipeListViewModel.loadRecipeDetail(recipeId)
        }
    }

    /**
     * Maintenance and deleted states release every player held by the manager and replace the
     * content with a notice layout. Any other state renders the list and, unless the recipe is a
     * meal menu, fetches related recipes.
     */
    private fun showRecipe(
        recipeDto: RecipeDto,
        cookingReports: CookingReportsDto?,
        paymentContext: PaymentContext?
    ) {
        val state = recipeDto.state
        if (state == NoticeStatus.MAINTENANCE.code) {
            videoPlayerManager.releaseAllPlayers()
            binding.appBarLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.maintenanceLayout.visibility = View.VISIBLE
            return
        }
        if (state == NoticeStatus.DELETE.code) {
            videoPlayerManager.releaseAllPlayers()
            binding.appBarLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.deletedLayout.visibility = View.VISIBLE
            return
        }
        (binding.recyclerView.adapter as RecipeDetailAdapter).showRecipe(
            recipeDto,
            cookingReports,
            paymentContext
        )
        if (initialRecipe.stateMealMenu == 1) {
            return
        }
        loadRelatedRecipes()
    }

    /**
     * Runs in the view's lifecycle scope: the request runs on the IO dispatcher and the result
     * goes to the adapter back on the main thread. Repeated detail emissions do not start a second
     * request.
     */
    private fun loadRelatedRecipes() {
        if (isRecipesLoading || isRecipesRequested) return
        isRecipesLoading = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val recipes = withContext(Dispatchers.IO) {
                    promoManager.getRelatedRecipes(initialRecipe.id)
                }
                (binding.recyclerView.adapter as RecipeDetailAdapter).setRelationRecipes(recipes.data.recipes)
            } catch (e: Exception) {
                // Failures are only logged; the related section stays empty.
                ErrorLogger.e(e, "error.")
            } finally {
                // This is set in finally, so a failed request is not retried either. A request
                // cancelled with the view is not marked, so a new view loads it again.
                if (isActive) isRecipesRequested = true
                isRecipesLoading = false
            }
        }
    }

    private fun onShareButtonClick() {
        shareRecipe()
    }

    /**
     * Builds a playlist with the bumper HLS source first, when an ad is given, and the main video
     * second, on the player keyed KEY_RECIPE_MAIN_VIDEO.
     */
    private fun setupPlayer(bumperAd: BumperAd? = null) {
        val mediaItems: ArrayList<MediaSource> = arrayListOf()
        bumperAd?.let {
            binding.bumperAdImageView.apply {
                visibility = View.VISIBLE
                Glide.with(this)
                    .load(it.video.posterUrl)
                    .into(this)
            }
            mediaItems.add(
                videoPlayerManager.createHlsMediaSource(
                    KEY_RECIPE_BUMPER_VIDEO,
                    it.video.url
                )
            )
        }
        val videoDto =
            if (initialRecipe.rectVideo != null) {
                initialRecipe.rectVideo
            } else {
                initialRecipe.squareVideo
            }
        mediaItems.add(
            videoPlayerManager.createHlsMediaSource(
                KEY_RECIPE_MAIN_VIDEO,
                videoDto?.url ?: ""
            )
        )
        // The thumbnail stays up until onRenderedFirstFrame hides it.
        binding.thumbnailImage.visibility = View.VISIBLE
        videoPlayerManager.getOrCreatePlayer(KEY_RECIPE_MAIN_VIDEO).also {
            // The listener is added before prepare, so state changes during preparation reach it.
            it.addListener(playerListener)
            // Starts playing when the bar's expanded percentage is exactly 0 or at least 50;
            // values between them prepare the player paused.
            it.playWhenReady =
                (binding.appBarLayout.expandedPercentage() == 0 ||
                    binding.appBarLayout.expandedPercentage() >= 50)
            it.setMediaSources(mediaItems)
            it.prepare()
            binding.playerView.player = it
            binding.playerControl.player = it
            // Speed is applied after the player is attached, and the icon is updated to match.
            videoPlayerManager.applyPlaybackSpeed(KEY_RECIPE_MAIN_VIDEO)
            binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_speed_image_button)
                ?.setImageResource(videoPlayerManager.getPlaybackSpeed().labelRes)
        }
    }

    /**
     * The ended event is always posted. The ended overlay then fades in only if it is not already
     * showing, the controls are hidden, and playbackHelper does not report inline playing.
     */
    private fun onVideoEnded() {
        EventRelay.bus.post(FlyerViewerEvent("RECIPE_VIDEO_STATE_ENDED"))
        if (binding.videoEndedLayout.visibility == View.VISIBLE) return
        if (binding.playerControl.isVisible) return

        if (!playbackHelper.isInlinePlaying()) {
            binding.videoEndedLayout.visibility = View.VISIBLE
            binding.videoEndedLayout.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.fade_in_500)
            )
        }
    }

    /**
     * The listener is removed before the views are detached, because the player is reached through
     * playerView. The manager then releases the player by key.
     */
    private fun releasePlayer() {
        binding.playerView.player?.removeListener(playerListener)
        binding.playerView.player = null
        binding.playerControl.player = null
        videoPlayerManager.releasePlayer(KEY_RECIPE_MAIN_VIDEO)
    }

    // Sends the viewing log of the main video and resets the viewing counters
    private fun logVideoViewed() {
        // Nothing is sent, and nothing is reset, when no player is attached.
        val player = binding.playerView.player ?: return
        val duration = player.duration
        val currentPosition = player.currentPosition
        // Logs only when a positive position is known and the detail has loaded. The current
        // position also counts as watched time, and all values are sent in seconds, so 45000 ms
        // becomes 45.0.
        if (currentPosition != C.TIME_UNSET && currentPosition > 0L) {
            maxPlayedPosition = max(currentPosition, maxPlayedPosition)
            totalWatchedMs += currentPosition
            val recipeDto = recipeListViewModel.getRecipeDetailEvent().value?.first
            if (recipeDto != null) {
                val shapeType =
                    if (recipeDto.rectVideo == null) ShapeType.SQUARE else ShapeType.RECTANGLE
                EventRelay.bus.post(
                    LogBusEvent(
                        "LOG_VIEWED_VIDEO",
                        recipeDto,
                        shapeType.label,
                        duration / 1000f,
                        currentPosition / 1000f,
                        maxPlayedPosition / 1000f,
                        totalWatchedMs / 1000f,
                        seekCount
                    )
                )
            }
        }
        // The counters reset even when nothing was sent, so the next viewing starts from zero.
        maxPlayedPosition = 0L
        totalWatchedMs = 0L
        seekCount = 0
        lastSeekPosition = 0L
        // Prepares the view for the next player: the ended overlay goes away and the thumbnail
        // covers the video until a first frame renders.
        binding.videoEndedLayout.visibility = View.INVISIBLE
        binding.thumbnailImage.visibility = View.VISIBLE
    }

    /**
     * Advances the manager's speed setting for the main player and shows the new speed label.
     */
    private fun onSpeedButtonClick() {
        videoPlayerManager.updatePlaybackSpeed(KEY_RECIPE_MAIN_VIDEO)
        binding.playerControl.findViewById<AppCompatImageButton>(R.id.play_speed_image_button)
            ?.setImageResource(videoPlayerManager.getPlaybackSpeed().labelRes)
    }

    /**
     * The subject carries the share text and the body adds the recipe page URL built from the
     * webview base URL and the recipe id. The share is tracked after the chooser starts.
     */
    private fun shareRecipe() {
        val initText = resources.getString(R.string.share_text, initialRecipe.lead, initialRecipe.title)
        val url = resources.getString(R.string.url_recipe_page, AppConfig.getWebviewBaseUrl(), initialRecipe.id)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, initText)
        intent.putExtra(Intent.EXTRA_TEXT, "$initText $url")
        startActivity(
            Intent.createChooser(
                intent,
                resources.getString(R.string.share_title, initialRecipe.title)
            )
        )
        analyticsTracker.trackShared(initialRecipe.id, initialRecipe.title)
    }

    private fun openCookingReports(recipeDto: RecipeDto) {
        EventHub.postEvent(
            BusEvent.AddCookedRecipeBusEvent(recipeDto, ScreenSection.COOKING_REPORT_SECTION.label)
        )
    }

    private fun postQuavoNix(recipeDto: RecipeDto) {
        analyticsTracker.trackTappedReviewedRecipe(
            ScreenName.VIDEO,
            ScreenSection.COOKING_REPORT_SECTION.label,
            recipeDto.id
        )
        EventHub.postEvent(BusEvent.OpenQuavoNixBusEvent(recipeDto))
    }

    /**
     * Opens the brand page, then logs the tap with the loaded recipe's id as a string.
     */
    private fun openAdvertiserPage(advertiser: AdvertiserDto) {
        recipeNavigator.routeToBrandPage(requireContext(), advertiser, false, null, false, false, null, null)
        val recipeId = recipeListViewModel.getRecipeDetailEvent().value?.first?.id
        analyticsTracker.trackTappedBrandPage(
            ScreenName.RECIPE_DETAIL,
            recipeId.toString(),
            advertiser.id,
            advertiser.name
        )
    }

    /**
     * Works only when hosted by RecipeActivity and after the detail has loaded.
     */
    private fun openAdvertiserInActivity(advertiser: AdvertiserDto) {
        (activity as? RecipeActivity)?.apply {
            val recipeDto = recipeListViewModel.getRecipeDetailEvent().value?.first
            if (recipeDto != null) {
                onAdvertiserSelected(recipeDto, advertiser)
            }
        }
    }

    private fun openZenvoDexPage(zenvoDexDto: ZenvoDexDto) {
        recipeNavigator.openZenvoDex(requireContext(), zenvoDexDto)
    }

    private fun onCookingNoteButtonClick() {
        EventRelay.bus.post(FlyerViewerEvent("SIMPLE_COOKING_NOTE_CLICK"))
    }

    /**
     * Both paging callbacks delegate to RecipeActivity and do nothing under any other host.
     */
    private fun finishRecipeActivity() {
        (activity as? RecipeActivity)?.scrollToPreviousPage()
    }

    private fun closeRecipeActivity() {
        (activity as? RecipeActivity)?.scrollToNextPage()
    }

    /**
     * Shows the inquiry sheet. Each link opens a URL built from a configured base and this
     * recipe's id, and each one does nothing once the fragment is detached.
     */
    private fun showRecipeLinkDialog() {
        RecipeListBottomSheet.newInstance().showWithListener(
            childFragmentManager,
            object : InquiryListener {
                override fun onFirstLinkClick() {
                    val context = context ?: return
                    val recipeId = initialRecipe.id
                    recipeNavigator.openUrl(
                        context,
                        UrlUtils.buildRecipeUrl(AppConfig.getZendeskFaqUrl(), recipeId)
                    )
                }

                override fun onSecondLinkClick() {
                    val context = context ?: return
                    val recipeId = initialRecipe.id
                    recipeNavigator.openUrl(
                        context,
                        UrlUtils.buildRecipeUrl(AppConfig.getZendeskServiceContactUrl(), recipeId)
                    )
                }
            }
        )
    }

    /**
     * The first callback opens the login and premium landing flow for the ad-block placement. The
     * second logs the tapped action's code. The popup's display is tracked as soon as it is
     * requested.
     */
    private fun showAdBlockDialog() {
        ButtonDialogFragment.newInstance().observeResults(
            this,
            ButtonDialogFragment::class.simpleName,
            {
                recipeNavigator.openLoginWith(
                    requireContext(),
                    PremiumLandingPageParams(
                        PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                        ScreenKey.NORMAL.key, BannerPlacement.AD_BLOCK.value,
                        null, null, null, null, null, null, null, null, null, null, null
                    )
                )
            },
            { tappedStatus ->
                analyticsTracker.trackTappedAdBlockPopup((tappedStatus as DialogAction).code)
            }
        )
        analyticsTracker.trackShowedAdBlockPopup(ScreenName.RECIPE_DETAIL, initialRecipe.id.toString())
    }

    private fun observeViewModels() {
        // While the flag is true, the close icon is removed and the go-to-detail button is hidden,
        // so the page cannot be left or collapsed during the ad.
        bumperAdViewModel.adVisibleFlag.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.toolbar.apply {
                navigationIcon = if (isLoading) {
                    null
                } else {
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_close_midium
                    )?.apply {
                        this.setTint(ContextCompat.getColor(requireContext(), R.color.text_accent))
                    }
                }
            }
            binding.toRecipeDetailLayout.visibility =
                if (isLoading) View.INVISIBLE else View.VISIBLE
        }
        // Any skip state resumes playback on the attached player.
        bumperAdViewModel.skipState.observeNonNull(viewLifecycleOwner) {
            binding.playerView.player?.play()
        }
        // The bumper observers are registered only when an ad is needed, so pages without one
        // never rebuild the player from bumper state.
        if (needBumperAd) {
            bumperAdViewModel.bumperAd.observe(viewLifecycleOwner) { bumperAd ->
                setupPlayer(bumperAd)
            }
            bumperAdViewModel.skipEvent.observeNonNull(viewLifecycleOwner) { state ->
                val bumperAd = bumperAdViewModel.bumperAd.value ?: return@observeNonNull
                // A checked skip flag reports SWIPE_RECIPE; otherwise the launch type decides the
                // tap action.
                val tapAction = if (bumperAdViewModel.consumeSkipChecked()) {
                    TapAction.SWIPE_RECIPE
                } else {
                    when (launchType) {
                        LaunchType.NORMAL -> TapAction.NONE
                        LaunchType.HOME -> TapAction.TAP_RECIPE
                        LaunchType.AUTO_PLAY -> TapAction.AUTO_PLAY
                    }
                }
                // PLAY logs that the ad was shown. Every other state hides the overlay and logs
                // what was watched, in seconds, so a 15000 ms ad gives 15.0.
                if (state == RecipeDetailViewModel.PlaybackEndAction.PLAY) {
                    analyticsTracker.trackShowedBumperAd(bumperAd.id, tapAction)
                } else {
                    binding.bumperAdImageView.visibility = View.GONE
                    val durationSec = bumperAdViewModel.consumeSeekTime() / 1000f
                    val currentSec = (binding.playerView.player?.currentPosition ?: 0L) / 1000f
                    // Skipping or closing reports the current position as played time, ending
                    // reports the full duration, and any other state reports 0.
                    val playedSec = when (state) {
                        RecipeDetailViewModel.PlaybackEndAction.SKIP,
                        RecipeDetailViewModel.PlaybackEndAction.CLOSE -> currentSec
                        RecipeDetailViewModel.PlaybackEndAction.ENDED -> durationSec
                        else -> 0f
                    }
                    // Sound counts as on when the player's volume is above 0, and as off with no
                    // player.
                    val isSoundOn = (binding.playerView.player?.volume ?: 0f) > 0f
                    // Non-skippable ads report their whole duration, skippable ones 0, and
                    // skip-after-view ads their configured seconds, or 0 when none is set.
                    val skippableSec = when (bumperAd.skipType) {
                        SkipType.NON_SKIPPABLE -> durationSec
                        SkipType.SKIPPABLE -> 0f
                        SkipType.SKIP_AFTER_VIEW -> (bumperAd.skippableSec ?: 0).toFloat()
                    }
                    analyticsTracker.trackViewedBumperAd(
                        bumperAd.id,
                        durationSec,
                        playedSec,
                        isSoundOn,
                        tapAction,
                        state.label ?: "",
                        bumperAd.skipType.type.toLong(),
                        skippableSec,
                        initialRecipe.id
                    )
                }
            }
        }
    }

    /**
     * Lists longer than 20 are cut to a window of up to 20 starting 10 before the selection, and
     * the index is rebased. With 50 items, index 30 gives items 20 to 39 and index 10; index 45
     * gives items 35 to 49 and index 10.
     */
    private fun openRecipeFromList(recipes: List<RecipeDto>, selectedIndex: Int) {
        val context = context ?: return
        var recipeDtoList = recipes
        var index = selectedIndex
        if (recipeDtoList.size > 20) {
            val start = max(index - 10, 0)
            val end = min(start + 20, recipeDtoList.size)
            recipeDtoList = recipeDtoList.subList(start, end)
            index -= start
        }
        analyticsTracker.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.VIDEO,
                initialRecipe.id.toString(),
                TapAction.TAP_RECIPE,
                ""
            )
        )
        // Open recipes start the viewer over the windowed list. Deleted or maintenance recipes get
        // a dialog whose second button opens the matching explanation page.
        val selectedRecipe = recipeDtoList[index]
        analyticsTracker.trackTappedRelationRecipe(
            initialRecipe.id,
            selectedRecipe.id,
            index
        )
        if (recipeDtoList[index].isStateOpen) {
            // 公開中の場合
            startActivity(
                RecipeViewerLauncher.launch(
                    context,
                    recipeDtoList,
                    index
                )
            )
        } else {
            // 公開中以外の場合
            val cannotOpenMessageId = if (recipeDtoList[index].isStateDelete) {
                R.string.recipe_delete_desc
            } else {
                R.string.recipe_maintenance_desc
            }
            MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(cannotOpenMessageId)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(R.string.recipe_detail_link_text) { _, _ ->
                    // リンクを開く
                    if (recipeDtoList[index].isStateDelete) {
                        recipeNavigator.routeToWebView(
                            context,
                            AppConfig.getRecipeDeletedUrl(),
                            resources.getString(R.string.about_recipe_deleted)
                        )
                    } else {
                        recipeNavigator.routeToWebView(
                            context,
                            AppConfig.getRecipeMaintenanceUrl(),
                            resources.getString(R.string.about_recipe_maintenance)
                        )
                    }
                }
                .show()
        }
    }

    /**
     * For this recipe, both initialRecipe and the cached DTO get the new flag and the page
     * re-renders and republishes. The adapter is told for any recipe id, so rows for other recipes
     * can update too.
     */
    override fun onFavoriteStateChanged(recipeId: Long, isOn: Boolean) {
        if (initialRecipe.id == recipeId) {
            initialRecipe.isFavorite = isOn
            recipeListViewModel.getRecipeDetailEvent().value?.run {
                first.isFavorite = isOn
                (binding.recyclerView.adapter as RecipeDetailAdapter).showRecipe(
                    first,
                    second,
                    third
                )
                recipeLogger.setRecipeUpdate(first)
            }
        }
        (binding.recyclerView.adapter as RecipeDetailAdapter).updateFavorite(recipeId, isOn)
    }

    /**
     * Only updates when the changed ids include this recipe and the detail has loaded; the list is
     * of Any?, so the comparison is against the boxed id.
     */
    override fun onInShoppingListStateChanged(recipeIds: MutableList<Any?>?, isOn: Boolean) {
        if (recipeIds?.contains(initialRecipe.id) == true) {
            recipeListViewModel.getRecipeDetailEvent().value?.run {
                first.inShoppingList = isOn
                (binding.recyclerView.adapter as RecipeDetailAdapter).showRecipe(
                    first,
                    second,
                    third
                )
                recipeLogger.setRecipeUpdate(first)
            }
        }
    }

    companion object {
        private const val KEY_ARG_INITIAL_RECIPE_DATA = "key_arg_initial_recipe_data"
        private const val KEY_ARG_HAS_PREV_RECIPE = "key_arg_has_prev_recipe"
        private const val KEY_ARG_HAS_NEXT_RECIPE = "key_arg_has_next_recipe"
        private const val KEY_ARG_NEED_BUMPER_AD = "key_arg_need_bumper_ad"
        private const val KEY_ARG_RECIPE_INDEX = "key_arg_recipe_index"
        private const val KEY_ARG_LAUNCH_TYPE = "key_arg_launch_type"

        /**
         * Player-manager keys: the main key names the single player, and both keys tag the two
         * media sources in the playlist.
         */
        private const val KEY_RECIPE_MAIN_VIDEO = "KEY_RECIPE_MAIN_VIDEO"
        private const val KEY_RECIPE_BUMPER_VIDEO = "KEY_RECIPE_BUMPER_VIDEO"

        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
        /**
         * Upper bound for onPlayerError's rebuilds after unspecified errors.
         */
        private const val MAX_RETRY_COUNT = 3

        /**
         * Writes every argument the lazy properties read; a fragment created without this factory
         * fails on the !! in initialRecipe.
         */
        fun newInstance(
            recipeDto: RecipeDto,
            hasPrevRecipe: Boolean,
            hasNextRecipe: Boolean,
            needBumperAd: Boolean,
            recipeIndex: Int,
            launchType: LaunchType
        ): RecipeFragment {
            return RecipeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ARG_INITIAL_RECIPE_DATA, recipeDto)
                    putBoolean(KEY_ARG_HAS_PREV_RECIPE, hasPrevRecipe)
                    putBoolean(KEY_ARG_HAS_NEXT_RECIPE, hasNextRecipe)
                    putBoolean(KEY_ARG_NEED_BUMPER_AD, needBumperAd)
                    putInt(KEY_ARG_RECIPE_INDEX, recipeIndex)
                    putSerializable(KEY_ARG_LAUNCH_TYPE, launchType)
                }
            }
        }
    }
}
