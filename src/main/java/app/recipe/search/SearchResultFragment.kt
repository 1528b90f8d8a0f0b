/*
 * Shows the recipes found for one keyword as a paged grid with a recommendation carousel, related
 * keywords, inline videos, favorite toggles and popups. Arguments from newInstance fix the
 * keyword, search type, sort and column layout, while filter parameters come from an
 * activity-scoped view model. Its observers and onResume reload whenever those parameters differ
 * from pendingRequest, which holds the parameters of the last page shown. loadRecipes fetches the
 * recommendation caption on phones, then loadSearchPage fetches page one, related keywords and
 * sometimes popular premium recipes in parallel and rebuilds the adapter. loadRecipesFor appends
 * later pages while scrolling, and bus events update favorites, log views and open screens.
 */
package app.recipe.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.api.RecipeApi
import app.config.BaseFragment
import util.ScreenUtils
import network.hasNextPage
import app.binding.SearchResultBinding
import app.core.AdjustTracker
import app.core.UserPropertiesLogger
import app.core.DateUtils
import app.core.JsonUtils
import android.net.Uri
import app.curation2.LoadMoreScrollListener
import app.ui.carousel.RecipeGridDecoration
import app.event.BoolBusEvent
import app.event.EventRelay
import app.event.FavBusEvent
import app.event.FlyerViewerEvent
import app.event.LogBusEvent
import app.event.LogThumbnailViewedBusEvent
import app.repository.UserLocationRepository
import app.event.BusEvent
import app.event.EventHub
import app.favoritegroup.FavoriteGroupSheet
import app.history2.CommonPrefs
import app.history2.SearchHistoryStore
import app.listener2.IndexListener
import app.listener2.RecipeActionListener
import app.listener2.RecipeClickListener
import app.listing.LoginAppealDialogFragment
import app.listing.RecipeItemViewHolder
import logging.ErrorLogger
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.logging.EventName
import app.menu.FavoriteCampaignKind
import app.menu.FavoriteButtonType
import app.menu.PopupCategory
import app.menu.ScreenName
import tv.every.delishkitchen.core.type.Screen
import app.menu.ScreenKey
import app.menu.ScreenSource
import app.menu.ScreenTab
import app.menu.SearchSource
import app.menu.SearchType
import app.menu.SortOrder
import app.menu.TapAction
import app.menu.TrackingEventType
import navigation.AppRouter
import app.recipe.carousel.Listener
import app.recipe.carousel.SearchResultAdapter
import app.recipe2.ButtonDialogFragment
import app.recipe2.ImageConfirmDialog
import app.recipe2.AlertResult
import app.recipe2.CloseReason
import app.recipe2.RichPopupFragment
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.popup.RichPopupDto
import app.recycler.AutoPlayScrollListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.search.filter.SearchParams
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.squareup.otto.Subscribe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import retrofit2.HttpException
import tv.every.delishkitchen.R
import app.param.AppConfig
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.MapHolder
import app.param.PremiumLandingPageParams
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.flyer.FlyerKeywordDto
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import login.LoginManager
import login.LoginManagerProvider
import tv.every.delishkitchen.ui.search.SearchResultActivity

/**
 * Implements LoginManagerProvider by handing out the headless LoginManager child fragment that
 * onCreate adds under TAG_LOGIN_MANAGER, and mirrors favorite changes reported through
 * onFavoriteStateChanged in the adapter.
 */
class SearchResultFragment : BaseFragment(), LoginManagerProvider {

    private val recipeRepository: RecipeApi by inject()

    private val favoriteRepository: FavoriteApi by inject()

    private val commonPreference: CommonPrefs by inject()

    private val searchHistoryStore: SearchHistoryStore by inject()

    private val eventTracker: AnalyticsTracker by inject()

    private val navigator: AppRouter by inject()

    private val favoriteLimitChecker: UserLocationRepository by inject()

    private val appSettings: AppConfig by inject()

    /**
     * Read from the application object, which must implement ExperimentParamsHolder or the cast
     * throws. When these parameters carry no favorite-max popup image, showFavoriteMaxPopup falls
     * back to the image context.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }

    private val viewModel: RecipeAnnotationsViewModel by activityViewModel()

    private val richPopupViewModel: FavoritePopupViewModel by viewModel {
        parametersOf(favoriteRepository)
    }

    private val keyword by lazy {
        // Throws if the argument is missing; newInstance always stores it, so only a fragment
        // built another way fails here.
        requireArguments().getString(ARG_SEARCH_KEYWORD)!!
    }

    private val searchType by lazy {
        // Parsed back from the label newInstance stores; the result goes to the adapter, and its
        // label goes to search tracking.
        SearchType.companion.fromKey(requireArguments().getString(ARG_SEARCH_TYPE)!!)
    }

    private val sortType by lazy {
        // Null when newInstance got no sort; loadSearchPage and loadRecipesFor then take the sort
        // key from the view model's sort state instead.
        requireArguments().getSerializable(ARG_SEARCH_SORT_TYPE) as? SortOrder
    }

    private val columnType by lazy {
        // Null when no column layout was given; onViewCreated then gives the adapter
        // SINGLE_COLUMN_LIST, while createLayoutManager returns a plain LinearLayoutManager.
        requireArguments().getSerializable(ARG_SEARCH_COLUMN_TYPE) as? ListLayout
    }

    private val searchFrom by lazy {
        ScreenTab.companion.fromLabel(requireArguments().getString(ARG_SEARCH_FROM))
    }

    // Chooses which review prompt rule applies after a favorite is added
    private val favoriteLimitEnabled: Boolean by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("android_app_in_review_enable")
    }

    /**
     * Second argument to isReviewPromptAllowedForDays when favoriteLimitEnabled is true, read once
     * from Remote Config as a Long and narrowed to Int.
     */
    private val favoriteLimitCount: Int by lazy {
        FirebaseRemoteConfig.getInstance().getLong("android_app_in_review_time_before_reminding").toInt()
    }

    /**
     * Recipes of the first page only; loadSearchPage replaces it, while later pages go straight to
     * the adapter.
     */
    private var recipeList: MutableList<RecipeDto> = mutableListOf()

    /**
     * Caption and recipes from the recommendation request. loadRecipes clears it at the start of
     * each phone load, so a failed request passes null rather than an older result; the tablet
     * path never fills it.
     */
    private var recipesWithRecommendCaption: RecipeDto.RecipesWithRecommendCaption? = null

    /**
     * Related keywords from the last first-page load, reused when later pages are appended.
     */
    private var keywordList: MutableList<String> = mutableListOf()

    /**
     * Flyer keywords from a bundled JSON asset, handed to the adapter as pendingItems; an empty
     * list when the loader or its data yields null.
     */
    private val flyerKeywords by lazy {
        (JsonUtils.INSTANCE
            .loadJsonFromAssets(
                requireContext(),
                "json/flyerKeywords.json",
                FlyerKeywordDto.FlyerKeywords::class.java,
            ) as FlyerKeywordDto.FlyerKeywords?)?.data
            ?: emptyList()
    }

    private lateinit var binding: SearchResultBinding

    /**
     * Number of the last page shown; resetLoadState sets it back to 1, and loadRecipesFor advances
     * it only after a later page loads successfully.
     */
    private var page = 1
    /**
     * Taken from the X-Page-Total-Count header of the first page and shown as the result count.
     */
    private var totalPages = 0
    /**
     * Whether the server reports another page; loadRecipesFor requests nothing while it is false.
     */
    private var hasNext = false
    /**
     * Set while a load runs so that a scroll-triggered load does not overlap it; the finally
     * blocks clear it.
     */
    private var loading = false
    /**
     * Set when the sort state changes, and cleared after a first-page failure or after any
     * later-page attempt.
     */
    private var loaded = false
    /**
     * Becomes true once a first-page load finishes. After that, resetLoadState stops posting the
     * loading event, although loadRecipes still posts it unless the load is a pull-to-refresh.
     */
    private var refreshing = false
    /**
     * True when the view was recreated from saved state; onResume then reloads once and clears it,
     * even if the parameters match pendingRequest.
     */
    private var restored = false
    /**
     * A load is skipped when the view model's parameters equal this value. It is set back to null
     * on a 404 or a refresh, so the next load goes through.
     */
    private var pendingRequest: SearchParams? = null

    /**
     * Assigned in onViewCreated; onResume and onPause use layoutManager for the video helpers, so
     * they rely on the view having been created first.
     */
    lateinit var adapter: SearchResultAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Handles taps on result recipes: opening the recipe viewer, opening an advertiser's brand
     * page and toggling a favorite.
     */
    private val recipeListener =
        object : RecipeActionListener {
            override fun onRecipeSelected(recipe: RecipeDto) {
                eventTracker.addReferrer(
                    AnalyticsTracker.Referrer(
                        ScreenName.WORD_SEARCH,
                        keyword,
                        TapAction.TAP_RECIPE,
                        "",
                    ),
                )
                // This local snapshot of every adapter recipe shadows the field. It is passed with
                // the tapped recipe's index so the viewer can page through all results; indexOf
                // gives -1 when the recipe is absent.
                val recipeList = adapter.recipes.toList()
                navigator.routeToRecipes(
                    requireContext(),
                    recipeList,
                    recipeList.indexOf(recipe),
                    false,
                )
            }

            override fun onAdvertiserClick(advertiser: AdvertiserDto) {
                // Navigation and its tracking happen only while the fragment is added, isStateSafe
                // holds and a context is still attached.
                if (isStateSafe && isAdded) {
                    val context = context ?: return
                    navigator.routeToBrandPage(context, advertiser, false, null, false, false, null, null)
                    eventTracker.trackTappedBrandPage(
                        ScreenName.WORD_SEARCH,
                        keyword,
                        advertiser.id,
                        advertiser.name,
                    )
                }
            }

            override fun onRecipeIndexChanged(
                recipe: RecipeDto,
                index: Int,
            ) {
                // The index argument is not passed on; the tracked position is recomputed from the
                // adapter's recipes and is -1 when the recipe is absent.
                addFavorite(
                    recipe,
                    adapter.recipes.indexOf(recipe),
                    FavoriteButtonType.BUTTON,
                )
            }
        }
    private val captionListener =
        object : RecipeClickListener {
            override fun onRecipeClick(recipe: RecipeDto) {
                // A carousel tap opens the viewer over the carousel's recipes only, at the tapped
                // one's index; the same index is sent to tracking.
                val carouselRecipes = adapter.recommendedRecipes.map { it.recipe }.toList()
                val index = carouselRecipes.indexOf(recipe)
                eventTracker.trackTappedSearchTopThumbnail(recipe.id, keyword, index)
                eventTracker.addReferrer(
                    AnalyticsTracker.Referrer(
                        ScreenName.WORD_SEARCH,
                        keyword,
                        TapAction.SEARCH_TOP_RECIPE_TAP,
                        "",
                    ),
                )
                navigator.routeToRecipes(
                    requireContext(),
                    carouselRecipes,
                    index,
                    false,
                )
            }
        }
    private val sortListener =
        object : IndexListener {
            override fun onIndexSelected(index: Int) {
                // The tapped index is logged, then the activity switches to the tab at the ordinal
                // of the argument sort, or 0 without one. The cast requires the host to be
                // SearchResultActivity.
                eventTracker.trackTappedViewChange(index)
                val e = sortType?.ordinal ?: 0
                (activity as SearchResultActivity).selectTab(e)
            }
        }

    private val promoListener =
        object : Listener {
            override fun onClick() {
                // Opens the login flow with landing-page parameters that mark a popular-carousel
                // promotion from ranking search and carry the keyword.
                navigator.openLoginWith(
                    requireContext(),
                    PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, ScreenKey.RANKING_SEARCH.key, FavoriteCampaignKind.POPULAR_CAROUSEL.value, null, null, null, null, keyword, null, null, null, null, null, null),
                )
            }
        }
    /**
     * Last popup display times, held by the application, which must implement MapHolder; onResume
     * reads the search screen's entry.
     */
    private val lastShowedPopupTimes: Map<String, Any> by lazy {
        (requireContext().applicationContext as MapHolder).map
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the LoginManager child so its login flow receives them; nothing is
        // forwarded if no child has that tag.
        childFragmentManager.findFragmentByTag(TAG_LOGIN_MANAGER)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // Only on first creation. After recreation the fragment manager restores the child itself,
        // and adding it again would leave two LoginManagers under one tag.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(LoginManager.newInstance(), TAG_LOGIN_MANAGER)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept for the list, the refresh layout and the Otto-driven handlers, so
        // every later lifecycle step depends on this call.
        binding = SearchResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While unregistered, the @Subscribe handlers below receive nothing, so they run only
        // between onResume and onPause; stopping videos keeps nothing playing off screen.
        EventRelay.bus.unregister(this)
        stopVisibleVideos()
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)

        eventTracker.trackScreenView(AppScreen.SEARCH, keyword)

        // The stored time for the search screen is read as text; a missing or non-string entry
        // becomes an empty string before loadRichPopup receives it.
        val lastShowedTime = lastShowedPopupTimes[ScreenSource.SEARCH.value] as? String ?: ""
        richPopupViewModel.loadRichPopup(ScreenSource.SEARCH.value, lastShowedTime)
        playVisibleVideo()

        // Nothing loads without search parameters. The first branch reloads parameters that
        // changed while paused; otherwise a restored view reloads once and clears the flag.
        val o = viewModel.getSearchParamsState().value ?: return
        if (isStateSafe && viewModel.getSearchParamsState().value != pendingRequest) {
            loadRecipes(o)
        } else if (restored) {
            restored = false
            loadRecipes(o)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read by onResume to force one reload after recreation.
        restored = savedInstanceState != null

        val context = context ?: return
        // This local default applies to the adapter only; createLayoutManager still reads the
        // nullable property.
        val columnType = columnType ?: ListLayout.SINGLE_COLUMN_LIST

        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // A pull gesture goes through refreshSearch, which bypasses the pendingRequest check.
        binding.swipeRefresh.setOnRefreshListener { refreshSearch() }

        adapter =
            SearchResultAdapter(
                context,
                searchType,
                columnType,
                recipeListener,
                captionListener,
                sortListener,
                { showAdBlockDialog() },
                { word, position -> startRelatedSearch(word, position) },
                promoListener,
            )
        adapter.pendingItems = flyerKeywords

        binding.searchResultRecyclerView.adapter = adapter

        // The span lookup inside calls adapter.isFullSpanItem, so the adapter must be assigned
        // before layout starts.
        layoutManager = createLayoutManager()
        binding.searchResultRecyclerView.layoutManager = layoutManager

        binding.searchResultRecyclerView.addItemDecoration(
            RecipeGridDecoration(
                requireContext(),
            ),
        )

        (binding.searchResultRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        binding.searchResultRecyclerView.addOnScrollListener(
            AutoPlayScrollListener(layoutManager),
        )

        binding.searchResultRecyclerView.addOnScrollListener(
            object : LoadMoreScrollListener(layoutManager) {
                override fun onLoadMore() {
                    // Assumes search parameters exist, since the double bang throws otherwise;
                    // loadRecipesFor itself decides whether another page may be requested.
                    loadRecipesFor(viewModel.getSearchParamsState().value!!)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // A drag posts a scroll event on the bus so flyer UI elsewhere can react.
                        EventRelay.bus.post(FlyerViewerEvent("SEARCH_KEYWORD_FRAGMENT_SCROLL"))
                    }
                }
            },
        )

        // Uses the same guard as onResume: parameters equal to pendingRequest are already on
        // screen and are not loaded again.
        viewModel.getSearchParamsState().observe(
            viewLifecycleOwner,
            Observer { o ->
                if (o == null) return@Observer
                if (isStateSafe && viewModel.getSearchParamsState().value != pendingRequest) {
                    loadRecipes(o)
                }
            },
        )
        richPopupViewModel.getFavoriteGroup().observe(
            viewLifecycleOwner,
            Observer { a ->
                if (a == null) return@Observer
                // The group event is one-shot; when takeOnce yields nothing, no snackbar is shown,
                // so a replayed value does not show it twice.
                val favoriteDto = a.takeOnce() ?: return@Observer
                showFavoriteAddedSnackbar(favoriteDto)
            },
        )

        // A sort change stops videos and reloads page one straight through loadSearchPage,
        // skipping the recommendation request, but only when parameters exist and differ from
        // pendingRequest.
        viewModel.getSortTypeState().observe(
            viewLifecycleOwner,
            Observer { s ->
                if (s == null) return@Observer
                stopVisibleVideos()

                loaded = true

                val o = viewModel.getSearchParamsState().value
                if (o != null && isStateSafe && viewModel.getSearchParamsState().value != pendingRequest) {
                    EventRelay.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
                    loadSearchPage(o)
                }
            },
        )

        richPopupViewModel.getAdvertiserFollowState().observe(
            viewLifecycleOwner,
            Observer { a ->
                if (a == null) return@Observer
                val actionState = a.takeOnce() ?: return@Observer
                // The pair's first and second values are passed to updateFavorite as the recipe id
                // and the favorite flag.
                adapter.updateFavorite(
                    actionState.first,
                    actionState.second,
                )
            },
        )

        richPopupViewModel.getRichPopupActions().observe(viewLifecycleOwner) { event ->
            val popupItem = event?.takeOnce() as? RichPopupDto ?: return@observe

            // Each popup is logged as shown and also sent as an impression through
            // applyRichPopupActions before the dialog opens. The button opens buttonUrl in a web
            // view when it is set, and closing logs the close reason.
            eventTracker.trackShowedPopup(popupItem.id, popupItem.screen, popupItem.creativeId)
            richPopupViewModel.applyRichPopupActions(
                popupItem.id,
                RichPopupActionsState(
                    TrackingEventType.IMP.code,
                    popupItem.screen,
                    popupItem.creativeId,
                ),
            )
            val richPopupFragment = RichPopupFragment.newInstance(popupItem, null, null, null)
            richPopupFragment.show(
                this,
                childFragmentManager,
                RichPopupFragment::class.simpleName,
                { popupItem.buttonUrl?.let { navigator.routeToWebView(requireContext(), it, null) } },
                { tappedStatus ->
                    eventTracker.trackClosedPopup(
                        popupItem.id,
                        (tappedStatus as CloseReason).value,
                        popupItem.screen,
                        popupItem.creativeId,
                    )
                },
            )
        }

        // While the fragment is started, reads the shared EventHub stream and applies each
        // favorite change to the adapter; other event kinds are ignored.
        lifecycleScope.launchWhenStarted {
            for (event in EventHub.events) {
                if (event is BusEvent.FavEvent) {
                    adapter.updateFavorite(event.recipeId, event.isFavorite)
                }
            }
        }
    }

    // Keeps autoplay on the first playable holder and stops the others
    private fun playVisibleVideo() {
        // The loop looks up position i + 1 for i from first - 1 to last, which visits positions
        // first through last + 1; with rows 0 to 5 visible, that is positions 0 to 6. Positions
        // without a laid-out view are skipped.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        var playTarget: RecipeItemViewHolder? = null
        for (i in first - 1..last) {
            val view = layoutManager.findViewByPosition(i + 1) ?: continue
            val holder = binding.searchResultRecyclerView.getChildViewHolder(view)
            if (holder is RecipeItemViewHolder) {
                // Only the first holder whose player is visible is kept to start; every other
                // recipe holder met is stopped, so at most one of these videos plays.
                if (holder.isPlayerVisible() && playTarget == null) {
                    playTarget = holder
                    continue
                }
                holder.stopInlineVideo()
            }
        }
        playTarget?.startInlineVideo()
    }

    private fun stopVisibleVideos() {
        // Walks the same positions as playVisibleVideo and stops every recipe holder it finds.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (i in first - 1..last) {
            val view = layoutManager.findViewByPosition(i + 1) ?: continue
            val holder = binding.searchResultRecyclerView.getChildViewHolder(view)
            if (holder is RecipeItemViewHolder) {
                holder.stopInlineVideo()
            }
        }
    }

    private fun loadRecipes(s: SearchParams, isRefresh: Boolean = false) {
        // A pull-to-refresh already shows its own spinner, so the progress event is posted only
        // for other loads.
        if (!isRefresh) {
            EventRelay.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
        }
        val context = context ?: return
        // Tablets skip the recommendation request and go straight to the result page.
        if (ScreenUtils.isTablet(context)) {
            loadSearchPage(s)
            return
        }

        // Cleared before the request so that a failure leaves null rather than the caption of an
        // earlier search.
        recipesWithRecommendCaption = null

        // The result list is loaded whether or not the recommendation request succeeds
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Runs in the view's lifecycle scope on IO; the finally block switches to Main because
            // loadSearchPage updates views and fields.
            try {
                val response =
                    recipeRepository.searchRecommendRecipes(
                        keyword,
                        s.keyword,
                        s.filterEnabled,
                        s.sectionId,
                        s.annotationKinds.map { it.id },
                    )
                recipesWithRecommendCaption = response.data
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            } finally {
                withContext(Dispatchers.Main) { loadSearchPage(s) }
            }
        }
    }

    private fun loadSearchPage(s: SearchParams) {
        resetLoadState()
        // resetLoadState runs first, so page is back at 1. The sort comes from the arguments, then
        // from the view model; with neither, no request is made.
        val sort = sortType?.key ?: viewModel.getSortTypeState().value ?: return

        lifecycleScope.launch {
            try {
                // All three requests run in parallel on IO. A failure in any of them cancels the
                // rest and lands in the catch below, leaving the adapter as it was.
                coroutineScope {
                    val recipesDeferred =
                        async(Dispatchers.IO) {
                            searchRecipes(sort, s, page, s.searchType)
                        }
                    val keywordsDeferred =
                        async(Dispatchers.IO) {
                            recipeRepository.getRelatedKeywords(keyword)
                        }
                    // Non-premium users get popular premium recipes mixed into the recommendation
                    // order
                    val popularDeferred =
                        if (!commonPreference.isPremium() && sort == SortOrder.RECOMMENDATION.key) {
                            async(Dispatchers.IO) {
                                searchRecipes(SortOrder.PREMIUM_POPULAR.key, s, page, SearchSource.POPULAR_RECIPES_FOR_RECOMMEND.id)
                            }
                        } else {
                            null
                        }
                    val response = recipesDeferred.await()
                    keywordList = keywordsDeferred.await().data.relatedKeywords.toMutableList()
                    val popularPosterUrls =
                        popularDeferred?.await()?.body()?.data?.recipes.orEmpty().map { it.squareVideo.posterUrl }
                    pendingRequest = s
                    // A header of "37" gives 37; an absent or non-numeric header gives 0.
                    totalPages = response.headers()["X-Page-Total-Count"]?.toIntOrNull() ?: 0
                    hasNext = response.hasNextPage()
                    adapter.hasMore = hasNext
                    // The adapter is cleared and the count text set before the 404 check, so a 404
                    // leaves an empty list with the count shown.
                    adapter.clearAll()
                    adapter.searchKeyword = keyword
                    adapter.setResultCountText(totalPages)
                    // A keyword with no recipes answers 404: the list stays empty.
                    if (response.code() == 404) {
                        // Clearing it lets the same parameters load again on the next resume or
                        // change.
                        pendingRequest = null
                        return@coroutineScope
                    }
                    // The first page's recipes are appended together with the popular posters, the
                    // recommendation caption and the related keywords.
                    recipeList = response.body()?.data?.recipes.orEmpty().toMutableList()
                    adapter.appendRecipes(
                        recipeList,
                        popularPosterUrls,
                        recipesWithRecommendCaption,
                        keywordList,
                    )
                    // Starts the first visible video once the new items are bound.
                    playVisibleVideo()
                }
            } catch (e: Exception) {
                // On failure, the error is logged, the refresh spinner stops and loaded is
                // cleared; pendingRequest keeps its old value, so the same parameters are tried
                // again later.
                ErrorLogger.d(e)
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                if (loaded) {
                    loaded = false
                }
            } finally {
                // Runs after success, a 404 and failure alike. It clears loading, sets refreshing
                // so later resets post no loading event, and hides the progress indicator.
                loading = false
                refreshing = true
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    // One page of results in the given order, with the filters the search was given.
    private suspend fun searchRecipes(sort: String, s: SearchParams, page: Int, sourceType: Int) =
        recipeRepository.searchRecipes(
            keyword,
            page,
            PER_PAGE,
            sort,
            s.keyword,
            s.filterEnabled,
            s.sectionId,
            s.annotationKinds.map { it.id },
            sourceType,
        )

    // Loads the next page while more results are available
    private fun loadRecipesFor(s: SearchParams) {
        // The sort is resolved exactly as in loadSearchPage; a page is requested only when another
        // exists, none is loading and no pull-to-refresh is running.
        val sort = sortType?.key ?: viewModel.getSortTypeState().value ?: return
        if (hasNext && !loading && !binding.swipeRefresh.isRefreshing) {
            // Set before launching, so a second scroll callback that arrives before the response
            // is ignored.
            loading = true
            lifecycleScope.launch {
                try {
                    val response =
                        withContext(Dispatchers.IO) {
                            // The next page is requested, and the page number is advanced only
                            // on success. An unsuccessful response returns early, but finally
                            // still clears loading.
                            searchRecipes(sort, s, page + 1, s.searchType)
                        }
                    if (!response.isSuccessful) {
                        return@launch
                    }
                    page += 1

                    // The tracked page is the new one: the first scroll load reports page 2 with
                    // the header's count, or 0 without it.
                    val count =
                        response
                            .headers()["X-Page-Total-Count"]
                            ?.toIntOrNull() ?: 0

                    eventTracker.trackSearch(
                        keyword,
                        searchType.label,
                        sort,
                        s.keyword,
                        s.sectionId,
                        s.filterEnabled,
                        count,
                        page,
                        s.annotationKinds,
                    )

                    val data: GetRecipesDto? = response.body()
                    // hasNext and the adapter change only when a body is present. Later pages add
                    // no popular posters or caption and reuse the first page's related keywords.
                    data?.let {
                        hasNext = response.hasNextPage()
                        adapter.hasMore = hasNext
                        adapter.appendRecipes(
                            it.data.recipes,
                            emptyList(),
                            relatedKeywords = keywordList,
                        )
                    }
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                } finally {
                    // Whatever the outcome, the spinner stops and loading clears so the next
                    // scroll can try again.
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    if (loaded) {
                        loaded = false
                    }
                    loading = false
                }
            }
        }
    }
    private fun refreshSearch() {
        stopVisibleVideos()

        // Without parameters there is nothing to refresh. Clearing pendingRequest lets unchanged
        // parameters load, and isRefresh true skips the extra progress event.
        val s = viewModel.getSearchParamsState().value ?: return
        pendingRequest = null

        loadRecipes(s, true)
    }

    private fun resetLoadState() {
        // Marks a load in progress and stops later-page loads until the first page has been
        // handled.
        loading = true
        hasNext = false
        page = 1

        if (!refreshing) {
            EventRelay.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
        }
    }

    private fun createLayoutManager(): LinearLayoutManager {
        // Without a context or a column layout, a single-column LinearLayoutManager is used and no
        // span lookup applies.
        val context = context ?: return LinearLayoutManager(this.context)
        val columnType = columnType ?: return LinearLayoutManager(context)

        // A landscape tablet gets 4 columns and a portrait tablet 3, whatever the column type;
        // phones use the column type's count.
        val columnCount =
            if (ScreenUtils.isTablet(context)) {
                if (ScreenUtils.isLandscape(context)) 4 else 3
            } else {
                columnType.count
            }

        return GridLayoutManager(
            context,
            columnCount,
        ).apply {
            // Items the adapter marks full-span take the whole row. With 3 columns, a header fills
            // one row while recipes sit three to a row.
            spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (adapter.isFullSpanItem(context, position)) columnCount else 1
                }
        }
    }

    override fun onFavoriteStateChanged(recipeId: Long, isFavorite: Boolean) {
        // Applies a favorite change reported to this fragment to the matching adapter item.
        adapter.updateFavorite(recipeId, isFavorite)
    }

    /**
     * The cast throws if no child has the tag; onCreate adds it on first creation, and the
     * fragment manager restores it afterwards.
     */
    override fun getLoginManager(): LoginManager =
        childFragmentManager.findFragmentByTag(TAG_LOGIN_MANAGER) as LoginManager

    /**
     * Otto delivers every FlyerViewerEvent to both handlers of that type, so each one filters on
     * the type string and ignores the rest.
     */
    @Subscribe
    fun subscribe(event: FlyerViewerEvent) {
        if (event.type != "RECIPE_SEARCH_FLYER_KEYWORD_CLICK") {
            return
        }
        if (!isStateSafe) {
            return
        }
        val context = context ?: return
        eventTracker.trackTappedIntroductionFlyerTop()
        navigator.openAnnouncement(context)
    }

    @Subscribe
    fun subscribeRecipeRequest(event: FlyerViewerEvent) {
        if (event.type != "RECIPE_REQUEST") {
            return
        }
        val context = context ?: return
        // The current keyword is appended as a query parameter to the configured request URL;
        // Uri.Builder encodes it.
        val requestUrl =
            Uri.parse(appSettings.zendeskRecipeRequestUrl).buildUpon()
                .appendQueryParameter("keyword", keyword)
                .build().toString()
        navigator.routeToWebView(context, requestUrl, null)
    }

    @Subscribe
    fun subscribeViewedThumbnailLog(event: LogThumbnailViewedBusEvent) {
        if (event.type != "LOG_VIEWED_THUMBNAIL") {
            return
        }
        // The position is the recipe's index in the adapter; the last argument is always 0 here.
        eventTracker.trackViewedThumbnail(
            event.recipe,
            event.thumbnailType,
            ScreenName.WORD_SEARCH,
            keyword,
            adapter.indexOfRecipe(event.recipe),
            0,
        )
    }

    @Subscribe
    fun subscribeViewedVideoLog(event: LogBusEvent) {
        if (event.type != "LOG_VIEWED_VIDEO") {
            return
        }
        // The same adapter index is passed in both position arguments.
        eventTracker.trackViewedVideo(
            event.recipe,
            event.videoType,
            null,
            event.videoLength,
            event.seconds,
            event.maxSeconds,
            event.totalSeconds,
            event.indicatorUsedCount,
            false,
            ScreenName.WORD_SEARCH,
            keyword,
            adapter.indexOfRecipe(event.recipe),
            adapter.indexOfRecipe(event.recipe),
        )
    }

    private fun showAddFavoriteSnackbar(recipeId: Long) {
        val view = view ?: return
        // Its action lets the user file the newly added recipe into a favorite group.
        Snackbar
            .make(
                view,
                R.string.notify_add_favorite_message_text,
                Snackbar.LENGTH_LONG,
            ).setAction(
                R.string.notify_add_favorite_action_text,
                { _ -> showFavoriteGroupDialog(recipeId) },
            ).show()
    }

    private fun showFavoriteAddedSnackbar(favoriteGroup: FavoriteGroupDto) {
        val view = view ?: return
        val context = context ?: return
        // Its action calls openRecipeComment with the chosen group's id and name.
        Snackbar
            .make(
                view,
                R.string.notify_add_favorite_to_folder_message_text,
                Snackbar.LENGTH_LONG,
            ).setAction(
                R.string.notify_add_favorite_to_folder_action_text,
                { _ -> navigator.openRecipeComment(context, favoriteGroup.groupId, favoriteGroup.name) },
            ).show()
    }

    private fun showFavoriteMaxPopup(recipe: RecipeDto) {
        // The experiment's image is preferred, then the application's image context. When both are
        // missing, the method returns without showing a dialog or logging.
        val popupImage =
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
                ?: run {
                    val androidContext = requireContext().applicationContext
                    val imageContext = (androidContext as ImageContextHolder).imageContext ?: return
                    imageContext.premiumFavoriteMaxCampaignPopupUrl
                }
        val popupButtonTextLp = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp
        val popupButtonTextClose = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose
        val dialog = ImageConfirmDialog.create(popupImage, popupButtonTextLp, popupButtonTextClose)
        // Confirming opens the premium landing page with this recipe and the experiment's lpUrl,
        // and every result code is logged. The display itself is logged right after the dialog is
        // set up.
        dialog.observeResults(this.viewLifecycleOwner, childFragmentManager, ImageConfirmDialog::class.simpleName, {
            navigator.routeToPremiumLPByFavoriteMax(
                requireContext(),
                PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, recipe, null, null, ScreenKey.FAVORITE_MAX_CAMPAIGN.key, FavoriteCampaignKind.FAVORITE_MAX.value, null, null, null, null, keyword, null, null, null, null, null, null),
                experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl,
            )
        }) { result ->
            eventTracker.trackTappedFavMaxPopup((result as AlertResult).code)
        }
        eventTracker.trackShowedFavMaxPopup(ScreenName.WORD_SEARCH, keyword, recipe.id)
    }

    // Shown at most once a day to users who are not logged in
    private fun showLoginPopup(serverTime: String) {
        // Logged-in, non-anonymous users never see this popup.
        val user = commonPreference.user
        if (user != null && !user.isAnonymous) {
            return
        }
        // If it was last shown 10 hours ago, 36000 seconds is under 86400 and nothing happens.
        // After 25 hours it shows again, and the stored time becomes the server time.
        if (DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime) < 86400L) {
            return
        }
        commonPreference.showedLoginAppealDialogTime = serverTime
        eventTracker.trackShowedLoginPopup(ScreenName.WORD_SEARCH, keyword)
        LoginAppealDialogFragment
            .newInstance(Screen.WORD_SEARCH)
            .show(
                childFragmentManager,
                "TAG_LOGIN_POPUP",
            )
    }

    private fun showAdBlockDialog() {
        // Confirming opens the login flow with ad-block campaign parameters, each tap result is
        // logged, and the display is logged once the dialog is set up.
        ButtonDialogFragment
            .newInstance()
            .observeResults(
                this,
                ButtonDialogFragment::class.simpleName,
                {
                    navigator.openLoginWith(
                        requireContext(),
                        PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, ScreenKey.NORMAL.key, FavoriteCampaignKind.AD_BLOCK.value, null, null, null, null, null, null, null, null, null, null, null),
                    )
                },
            ) { tappedStatus ->
                eventTracker.trackTappedAdBlockPopup((tappedStatus as AlertResult).code)
            }

        eventTracker.trackShowedAdBlockPopup(ScreenName.WORD_SEARCH, keyword)
    }

    private fun startRelatedSearch(keyword: String, position: Int) {
        // Needs a sort in the view model. The keyword parameter shadows the property, so
        // this.keyword is the current search and keyword is the tapped related word.
        val sort = viewModel.getSortTypeState().value ?: return
        eventTracker.trackTappedRelatedKeyword(keyword, position)
        searchHistoryStore.addKeyword(keyword)
        eventTracker.addReferrer(
                    AnalyticsTracker.Referrer(
                ScreenName.WORD_SEARCH,
                this.keyword,
                TapAction.TAP_RELATED_WORD,
                keyword,
            ),
        )
        ContextCompat.startActivity(
            requireContext(),
            SearchResultActivity.createIntent(
                requireContext(),
                keyword,
                ScreenTab.FIND,
                SearchType.RELATIVE_KEYWORD,
                sort,
            ),
            null,
        )
        // Finishing this activity lets the new search replace the current screen instead of
        // stacking on top of it.
        requireActivity().finish()
    }

    private fun addFavorite(
        recipe: RecipeDto,
        position: Int,
        favoriteButtonType: FavoriteButtonType,
    ) {
        // An unfavorited recipe is added; an already favorited one takes the removal path below.
        if (!recipe.isFavorite) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val result =
                        withContext(Dispatchers.IO) {
                            favoriteRepository.addFavorite(PutFavorite(recipe.id))
                        }
                    // Overwritten on every successful add with the current time, so it holds the
                    // latest add rather than the first.
                    commonPreference.firstAddFavoriteTime = DateUtils.instance.nowIso8601()
                    showAddFavoriteSnackbar(recipe.id)
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            recipe.id,
                            recipe.primaryCategory,
                            true,
                            recipe.title,
                        ),
                    )
                    AdjustTracker.instance.trackEvent(EventName.ADDED_FAVORITE, commonPreference.userId, recipe.id, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                    eventTracker.trackAddedFavorite(
                        recipe,
                        favoriteButtonType,
                        ScreenName.WORD_SEARCH,
                        keyword,
                        position,
                    )
                    // A login appeal shows the login popup and returns, which skips both the
                    // review check and the favorite-limit check below.
                    if (result.data.loginAppeal) {
                        showLoginPopup(result.meta.serverTime)
                        return@launch
                    }
                    val paymentContext = result.meta.paymentContext
                    if (paymentContext != null) {
                        // With a limit of 100 and 97 remaining, favoriteCount is 3; that count
                        // decides whether the review prompt is posted.
                        val favoriteCount = paymentContext.favoriteLimit - paymentContext.favoriteRemaining
                        val shouldShowReview =
                            if (favoriteLimitEnabled) {
                                commonPreference.isReviewPromptAllowedForDays(favoriteCount, favoriteLimitCount)
                            } else {
                                commonPreference.isReviewPromptAllowed(favoriteCount)
                            }
                        if (shouldShowReview) {
                            EventRelay.mainThreadBus.post(BoolBusEvent("SHOW_REVIEW", favoriteLimitEnabled))
                        }
                    }
                } catch (e: HttpException) {
                    // HTTP 402, Payment Required, means the favorite limit was hit, so the premium
                    // campaign popup is shown instead of logging.
                    if (e.code() == PAYMENT_REQUIRED) {
                        showFavoriteMaxPopup(recipe)
                    } else {
                        ErrorLogger.d(e)
                    }
                } catch (e: Exception) {
                    ErrorLogger.d(e)
                }

                // Runs after the add whether it succeeded or failed, except after the login-appeal
                // return; failures of the check are only logged.
                runCatching {
                    favoriteLimitChecker.isFavoriteLimitReached()
                }.onSuccess { isFavoriteLimit ->
                    if (isFavoriteLimit) {
                        UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                    }
                }.onFailure {
                    ErrorLogger.e(it, "error.")
                }
            }
            // Returning here keeps the add path from also running the removal below.
            return
        }
        // Removal sends a one-element list and posts the bus event with false; it shows no
        // snackbar and sends no tracking.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    favoriteRepository.removeFavorites(PutFavorites(listOf(recipe.id)))
                }
                EventRelay.bus.post(
                    FavBusEvent(
                        "GROBAL_FAV_REGISTER",
                        recipe.id,
                        recipe.primaryCategory,
                        false,
                        recipe.title,
                    ),
                )
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    private fun showFavoriteGroupDialog(recipeId: Long) {
        val favoriteGroupDialog = FavoriteGroupSheet()
        // The sheet returns the chosen group, or null when none was chosen; in that case nothing
        // is updated.
        favoriteGroupDialog.show(
            childFragmentManager,
            FavoriteGroupSheet::class.simpleName,
        ) { favoriteGroup ->
            favoriteGroup ?: return@show
            // The view model's result comes back through getFavoriteGroup, whose observer shows
            // the folder snackbar.
            richPopupViewModel.updateFavorite(recipeId, favoriteGroup)
        }
    }

    /**
     * Argument keys read by the lazy properties, the child fragment tag, the HTTP 402 status
     * checked in addFavorite and the page size of 10 sent with each search.
     */
    companion object {
        private const val ARG_SEARCH_KEYWORD = "arg_search_keyword"
        private const val ARG_SEARCH_TYPE = "arg_search_type"
        private const val ARG_SEARCH_FROM = "arg_search_from"
        private const val ARG_SEARCH_SORT_TYPE = "arg_search_recipe_sort_type"
        private const val ARG_SEARCH_COLUMN_TYPE = "arg_search_recipe_result_column_type"
        private const val TAG_LOGIN_MANAGER = "TAG_LOGIN_MANAGER"
        private const val PAYMENT_REQUIRED = 402
        private const val PER_PAGE = 10

        /**
         * The keyword and the type and source labels are always stored. Column layout and sort are
         * stored only when non-null, so the lazy readers return null and fall back.
         */
        fun newInstance(
            keyword: String,
            from: ScreenTab,
            searchType: SearchType,
            columnType: ListLayout?,
            sortType: SortOrder?,
        ): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putString(ARG_SEARCH_KEYWORD, keyword)
            bundle.putString(ARG_SEARCH_TYPE, searchType.label)
            bundle.putString(ARG_SEARCH_FROM, from.label)
            if (columnType != null) {
                bundle.putSerializable(ARG_SEARCH_COLUMN_TYPE, columnType)
            }
            if (sortType != null) {
                bundle.putSerializable(ARG_SEARCH_SORT_TYPE, sortType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
