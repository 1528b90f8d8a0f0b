/*
 * Shows one recipe as a sectioned RecyclerView under a toolbar whose style changes with scroll
 * position, and tells the activity-scoped view model which favorite-button style to show. The
 * recipe comes from the arguments set by newInstance. It is drawn right away, then replaced with
 * the full copy from RecipeApi. Cooked and cooking-reported changes arrive through two EventHub
 * loops that run from onCreate until onDestroy. Share and snap-to-description events arrive
 * through the EventRelay bus only between onResume and onPause. The argument recipe is changed in
 * place and pushed to the view model after each update.
 */
package recipe.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.binding.RecipePremiumLimitedDescBinding
import app.config.AppConfig
import app.config.BaseFragment
import app.event.BusEvent
import app.event.EventHub
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.LogThumbnailViewedBusEvent
import app.event.RecipeBusEvent
import app.logging.AnalyticsTracker
import app.menu.FavoriteButtonStyle
import app.menu.ScreenName
import app.menu.ShapeType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recipe.detail2.OnAdvertiserClickListener
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.widget.LinearLayoutManagerWithSmoothScroller
import logging.ErrorLogger

/**
 * Implements CoroutineScope so the bare launch calls in onCreate run on the main thread under job;
 * cancelling job in onDestroy stops them all.
 */
class RecipeDetailFragment : BaseFragment(), CoroutineScope {
    /**
     * Assigned in onCreate; reading coroutineContext before that throws because the property is
     * lateinit.
     */
    private lateinit var job: Job

    private var _binding: RecipePremiumLimitedDescBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroy, where _binding is set and
     * then cleared.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: RecipeDetailSectionAdapter

    /**
     * These four flags hold the previous scroll callback's state, so the listener reacts only to
     * changes; at the start the FAB counts as visible and the bottom bar does not.
     */
    private var isFavoriteFabVisible: Boolean = true
    private var isBottomBarVisible: Boolean = false
    private var isLastItemVisible: Boolean = false
    private var isViewTracked: Boolean = false

    private val viewModel by activityViewModel<RecipeDetailViewModel>()
    /**
     * Throws unless the fragment was built through newInstance; this single instance is changed in
     * place by the favorite, cooked and reported updates.
     */
    private val recipe by lazy { requireArguments().getParcelable<RecipeDto>(RECIPE_DATA_ARG)!! }
    private val recipeApi by inject<RecipeApi>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val appRouter by inject<AppRouter>()

    /**
     * This is built from binding in onViewCreated for each view, so it must not be touched before then.
     */
    private lateinit var layoutManager: LinearLayoutManagerWithSmoothScroller

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Routes to the advertiser's brand page, then logs the tap; if the view model has no recipe
     * yet, recipe?.id.toString() yields the string "null".
     */
    private val advertiserClickListener = object : OnAdvertiserClickListener {
        override fun onAdvertiserClick(advertiser: AdvertiserDto) {
            val context = context ?: return
            appRouter.routeToBrandPage(context, advertiser, false, null, false, false, null, null)
            val recipe = viewModel.recipeUpdate.value
            analyticsTracker.trackTappedBrandPage(
                ScreenName.RECIPE_DETAIL,
                recipe?.id.toString(),
                advertiser.id,
                advertiser.name,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created before the launches below, because coroutineContext reads job.
        job = SupervisorJob()
        // Each loop keeps only its own event type and ignores all others; both end when job is
        // cancelled.
        launch {
            EventHub.events.consumeEach {
                if (it is BusEvent.IsCookedBusEvent) {
                    updateCooked(it.recipeId, it.isCooked)
                }
            }
        }
        launch {
            EventHub.events.consumeEach {
                if (it is BusEvent.IsCookingReportedBusEvent) {
                    updateCookingReported(it.recipeId, it.isCookingReported)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        _binding = RecipePremiumLimitedDescBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is cleared here instead of in onDestroyView, so it outlives each view until the
        // fragment itself is destroyed.
        job.cancel()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with register in onResume, so the Otto subscribers below receive events only while
        // the fragment is resumed.
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
        // A recipe with rectVideo is logged with the rectangle shape label, and any other recipe
        // with the square label; this logging runs on every resume.
        val shape = if (recipe.rectVideo != null) ShapeType.RECTANGLE.label else ShapeType.SQUARE.label
        EventRelay.bus.post(LogThumbnailViewedBusEvent("LOG_VIEWED_THUMBNAIL", recipe, shape))
        viewModel.setRecipeUpdate(recipe)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no context this returns early and leaves adapter and layoutManager uninitialized.
        val context = context ?: return

        adapter = RecipeDetailSectionAdapter()
        layoutManager = LinearLayoutManagerWithSmoothScroller(
            activity,
            LinearLayoutManager.VERTICAL,
            0,
            binding.recipeRecycler,
        )

        binding.recipeRecycler.also { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager
        }
        // First render uses only the argument recipe and a null second argument; loadRecipe later
        // submits the fetched recipe with its paymentContext.
        adapter.setRecipe(recipe, null, advertiserClickListener)
        // Removes earlier listeners, so a recreated view never ends up with two listeners changing
        // the same flags.
        binding.recipeRecycler.clearOnScrollListeners()
        binding.recipeRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!isStateSafe() || !isAdded) return

                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val section = adapter.sectionOf(firstVisibleItem)

                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                val childCount = layoutManager.childCount
                // True only when the list is scrolled exactly to the top: after a 1px scroll, item
                // 0 is still first but its top is -1, so the value is false.
                val isFirstItemVisible = totalItemCount > 0 && firstVisibleItem == 0 && childCount > 0 && binding.recipeRecycler.getChildAt(0).top == 0
                val isOtherItemVisible = totalItemCount > 0 && firstVisibleItem > 0
                // Needs at least two items, so a one-item list never counts as reaching its end.
                val isLastItemVisible = lastVisibleItem == (totalItemCount - 1) && totalItemCount > 1

                // Update the favorite button style only when the visible area changes state
                if (!isFavoriteFabVisible && isFirstItemVisible) {
                    viewModel.updateActionType(FavoriteButtonStyle.FAVORITE_FAB, recipe.id)
                } else if (isFavoriteFabVisible && !isFirstItemVisible) {
                    viewModel.updateActionType(FavoriteButtonStyle.OFF, recipe.id)
                } else if (!isBottomBarVisible && isOtherItemVisible) {
                    viewModel.updateActionType(FavoriteButtonStyle.BOTTOM_BAR, recipe.id)
                } else if (isBottomBarVisible && !isOtherItemVisible) {
                    viewModel.updateActionType(FavoriteButtonStyle.OFF, recipe.id)
                } else if (this@RecipeDetailFragment.isLastItemVisible && !isLastItemVisible) {
                    viewModel.updateActionType(FavoriteButtonStyle.BOTTOM_BAR, recipe.id)
                } else if (!this@RecipeDetailFragment.isLastItemVisible && isLastItemVisible) {
                    viewModel.updateActionType(FavoriteButtonStyle.OFF, recipe.id)
                }

                binding.recipeRecycler.stopNestedScroll(0)

                // Header section: transparent gradient, accent-colored icons and hidden titles.
                // Any other section: bordered toolbar, primary-colored icons and visible lead and
                // title.
                if (!adapter.isHeaderPosition(section)) {
                    binding.toolbar.background = ContextCompat.getDrawable(context, R.drawable.toolbar_border_bottom)
                    binding.toolbar.navigationIcon = toolbarNavIcon(R.color.text_primary)
                    binding.toolbarLeadText.visibility = View.VISIBLE
                    binding.toolbarTitleText.visibility = View.VISIBLE
                    binding.toolbarShareImage.setColorFilter(ContextCompat.getColor(context, R.color.text_primary), PorterDuff.Mode.SRC_IN)
                } else {
                    binding.toolbar.background = ContextCompat.getDrawable(context, R.drawable.linear_gradation)
                    binding.toolbar.navigationIcon = toolbarNavIcon(R.color.text_accent)
                    binding.toolbarLeadText.visibility = View.GONE
                    binding.toolbarTitleText.visibility = View.GONE
                    binding.toolbarShareImage.setColorFilter(ContextCompat.getColor(context, R.color.text_accent), PorterDuff.Mode.SRC_IN)
                }

                // Logs a detail view once each time the user leaves the header or reaches the end;
                // the flag resets back in the header, so leaving it again logs again.
                if (!adapter.isHeaderPosition(section) || lastVisibleItem == (totalItemCount - 1)) {
                    if (!isViewTracked) {
                        isViewTracked = true
                        analyticsTracker.trackViewedRecipeDetail(recipe.id, recipe.isFavorite, recipe.stateMealMenu)
                    }
                } else {
                    isViewTracked = false
                }

                // Saved only after all the comparisons above, so the next callback compares
                // against this one.
                isFavoriteFabVisible = isFirstItemVisible
                isBottomBarVisible = isOtherItemVisible
                this@RecipeDetailFragment.isLastItemVisible = isLastItemVisible
            }
        })

        // Starting style matches the header branch, since a new list is shown from the top.
        binding.toolbar.background = ContextCompat.getDrawable(context, R.drawable.linear_gradation)
        binding.toolbar.navigationIcon = toolbarNavIcon(R.color.text_accent)
        binding.toolbarLeadText.visibility = View.GONE
        binding.toolbarTitleText.visibility = View.GONE
        binding.toolbarShareImage.setColorFilter(ContextCompat.getColor(context, R.color.text_accent), PorterDuff.Mode.SRC_IN)

        setupToolbar(recipe)

        // Runs in viewLifecycleOwner's scope, so it is cancelled with the view; a failure is only
        // logged and the first render from the arguments stays.
        loadRecipe()

        EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))

        // Acts only when count becomes 0. It picks the FAB if no view has been logged yet (still
        // in the header), and otherwise the bottom bar.
        viewModel.count.observe(viewLifecycleOwner) {
            if (it != 0) return@observe

            if (!isViewTracked) {
                viewModel.updateActionType(FavoriteButtonStyle.FAVORITE_FAB, recipe.id)
            } else {
                viewModel.updateActionType(FavoriteButtonStyle.BOTTOM_BAR, recipe.id)
            }
        }
    }

    /**
     * Ignores other recipes; for this one it changes the shared instance, then syncs both the view
     * model and the adapter.
     */
    override fun onFavoriteStateChanged(recipeId: Long, isFavorite: Boolean) {
        if (recipeId != recipe.id) return
        recipe.isFavorite = isFavorite
        viewModel.setRecipeUpdate(recipe)
        adapter.updateFavorite(recipeId, isFavorite)
    }

    @com.squareup.otto.Subscribe
    fun subscribeShare(event: RecipeBusEvent) {
        if (event.type != "RECIPE_SHARE") return
        if (!isAdded) return

        val recipe = event.recipe

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        val message = resources.getString(R.string.share_text, recipe.lead, recipe.title)
        val url = resources.getString(R.string.url_recipe_page, AppConfig.getWebviewBaseUrl(), recipe.id)

        intent.apply {
            putExtra(Intent.EXTRA_SUBJECT, message)
            putExtra(Intent.EXTRA_TEXT, "$message $url")
        }

        startActivity(Intent.createChooser(intent, resources.getString(R.string.share_title, recipe.title)))

        analyticsTracker.trackShared(recipe.id, recipe.title)
    }

    @com.squareup.otto.Subscribe
    fun subscribeSnapToDesc(event: FlyerViewerEvent) {
        // Scrolls smoothly to adapter position 1, the item after the first.
        if (event.type != "RECIPE_SNAP_TO_DESC") return
        if (!isAdded) return

        binding.recipeRecycler.smoothScrollToPosition(1)
    }

    /**
     * Returns without changes if the fragment is detached. Tapping the title scrolls back to the
     * top, and the close icon calls the activity's back handling.
     */
    private fun setupToolbar(recipe: RecipeDto) {
        context ?: return
        val fragmentActivity = activity ?: return

        binding.toolbarLeadText.text = recipe.lead
        binding.toolbarTitleText.text = recipe.title
        binding.toolbarTitleText.setOnClickListener {
            binding.recipeRecycler.smoothScrollToPosition(0)
        }
        binding.toolbar.navigationIcon = toolbarNavIcon(R.color.text_accent)
        binding.toolbar.setNavigationOnClickListener {
            fragmentActivity.onBackPressed()
        }
        // The share button posts to the same bus that subscribeShare listens on, so sharing works
        // only while the fragment is resumed and registered.
        binding.toolbarShareLayout.setOnClickListener { EventRelay.bus.post(RecipeBusEvent("RECIPE_SHARE", recipe)) }
    }

    /**
     * Draws ic_close_bold to a bitmap, scales it to a square icon_s pixels wide, and tints it. It
     * returns null when detached or when the drawable is missing. A new bitmap is made on each
     * call, including every scroll callback.
     */
    private fun toolbarNavIcon(navIconColorResId: Int): Drawable? {
        val context = context ?: return null
        val fragmentActivity = activity ?: return null
        return AppCompatResources.getDrawable(context, R.drawable.ic_close_bold)?.let {
            val navIconSize = context.resources.getDimension(R.dimen.icon_s).toInt()
            val bitmap = it.toBitmap()
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, navIconSize, navIconSize, true)
            BitmapDrawable(resources, scaledBitmap).apply {
                setTint(ContextCompat.getColor(fragmentActivity, navIconColorResId))
            }
        }
    }

    private fun loadRecipe() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = recipeApi.getRecipeById(recipe.id, false)
                adapter.submitRecipe(response.data.recipe, response.meta.paymentContext, advertiserClickListener)
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Like updateCookingReported below, this ignores other recipes, changes the shared instance
     * and re-pushes it to the view model.
     */
    private fun updateCooked(recipeId: Long, isCooked: Boolean) {
        if (recipeId != recipe.id) return
        recipe.isCooked = isCooked
        viewModel.setRecipeUpdate(recipe)
    }

    private fun updateCookingReported(recipeId: Long, isCookingReported: Boolean) {
        if (recipeId != recipe.id) return
        recipe.isCookingReported = isCookingReported
        viewModel.setRecipeUpdate(recipe)
    }

    companion object {
        private const val RECIPE_DATA_ARG = "RECIPE_DATA_ARG"

        /**
         * The only place RECIPE_DATA_ARG is set; creating the fragment any other way makes the
         * recipe property throw on first use.
         */
        fun newInstance(data: RecipeDto): RecipeDetailFragment {
            return RecipeDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RECIPE_DATA_ARG, data)
                }
            }
        }
    }
}
