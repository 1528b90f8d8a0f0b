/*
 * Backs a brand page: it exposes the advertiser, a paged list of that advertiser's recipes that
 * may end with one ad, and one-shot events for favorites, recipe taps and a login prompt. Recipes
 * come from AdvertiserRepository.requestLives through AdvertiserPagingSource, which
 * AdvertiserDataSourceFactory creates and LivePagedListBuilder wraps into pagedRecipes.
 * refreshPagingSource invalidates the newest source, so the factory builds a new one that starts
 * again from page 1. Favorite toggles go through onRecipeAction, while favorite events broadcast
 * on EventHub patch the matching item in the current PagedList in place. Both inner classes read
 * the view model's advertiser, enabled flag, loading and viewModelScope.
 */
package advertiser

import ads.dfp.DfpAd
import ads.dfp.DfpAdGroupieItem
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PageKeyedDataSource
import network.ApiErrorParser
import app.config.AdUnitInfoProvider
import app.core.UserPropertiesLogger
import app.core.DateUtils
import app.event.BusEvent
import app.event.EventHub
import app.history2.CommonPrefs
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.param.PremiumLandingPageParams
import app.repository.AdvertiserRepository
import app.repository.RecipeRepository
import app.repository.UserLocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.AppRouter
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.repos.FavoriteRepository
import logging.ErrorLogger
import util.once.SingleUseHolder

/**
 * When enabled is true, no ad item is added to any loaded page; advertiserDto seeds the advertiser
 * value and gives the id used for every page request.
 */
class BrandPageViewModel(
    advertiserRepository: AdvertiserRepository,
    private val favoriteRepository: FavoriteRepository,
    private val recipeRepository: RecipeRepository,
    private val userRepository: UserLocationRepository,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker,
    private val router: AppRouter,
    private val enabled: Boolean,
    advertiserDto: AdvertiserDto
) : ViewModel(), RecipeActionListener {

    companion object {
        /**
         * Number of recipes asked for in each requestLives call; the paging config below uses half
         * of it (5) as its page size.
         */
        private const val PAGE_SIZE = 10
        /**
         * 60 * 60 * 24 = 86,400 seconds, compared with the seconds since the login prompt was last
         * recorded.
         */
        private const val ONE_DAY_AS_SECONDS = 60 * 60 * 24L
    }

    /**
     * Set to true when a page request starts and back to false in its finally block.
     */
    val loading = MutableLiveData<Boolean>()
    private val favoriteChanged = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    private val favoriteRecipes = MutableLiveData<SingleUseHolder<String>>()
    /**
     * Holds all loaded recipes plus the index of the tapped one; the index is -1 when the recipe
     * is not in the list.
     */
    private val recipePosition = MutableLiveData<SingleUseHolder<Pair<List<RecipeDto>, Int>>>()
    private val advertiser = MutableLiveData<AdvertiserDto?>(advertiserDto)
    /**
     * Holds the last recipe that onRecipeAction turned into a favorite.
     */
    private val recipes = MutableLiveData<RecipeDto>()
    val recipesState: LiveData<RecipeDto> = recipes

    /**
     * Receives errors from fetching a recipe or toggling its favorite state.
     */
    private val favoriteEvents = MutableLiveData<Throwable>()

    private val promoEvents = MutableLiveData<Unit>()

    private val dataSourceFactory: AdvertiserDataSourceFactory
    private val pagedRecipes: LiveData<PagedList<Any>>

    init {
        viewModelScope.launch {
            // The subscription lasts until viewModelScope is cancelled; only FavEvent is acted on
            // and every other event is skipped.
            EventHub.instance.openSubscription().consumeEach { event ->
                if (event is BusEvent.FavEvent) {
                    updateFavoriteState(
                        event.recipeId,
                        event.isFavorite,
                    )
                }
            }
        }

        // A new advertiser value is posted only when the emitted id matches the current one.
        // Example: with advertiser id 5, (7, true) is ignored and (5, true) posts a copy with
        // isFollowed = true; a null advertiser ignores all emissions.
        advertiserRepository.getFollowState()
            .onEach { (id, followed) ->
                advertiser.value
                    ?.takeIf { it.id == id }
                    ?.copy(isFollowed = followed)
                    ?.run {
                        advertiser.postValue(this)
                    }
            }
            .launchIn(viewModelScope)

        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE / 2)
            .build()

        dataSourceFactory =
            AdvertiserDataSourceFactory(advertiserRepository, advertiserDto.id)
        // dataSourceFactory has to be assigned first because the builder calls its create() to
        // load pages.
        pagedRecipes = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
    }

    val advertiserLiveData: LiveData<AdvertiserDto?> get() = advertiser

    val pagedRecipesLiveData: LiveData<PagedList<Any>> get() = pagedRecipes

    /**
     * The item keeps this view model as its listener, so row taps come back to onRecipeSelected
     * and onRecipeAction.
     */
    private fun toItem(recipe: RecipeDto): RecipeListItem {
        return RecipeListItem(recipe, this)
    }

    fun getFavoriteEvents(): LiveData<Throwable> = favoriteEvents

    fun getRecipePositionEvents() = recipePosition

    private fun showPromo(from: String) {
        val login = commonPreference.user
        // Logged-in, non-anonymous users never get the prompt.
        if (login != null && !login.isAnonymous) return

        // Shown at most once a day
        val diff = DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime)
        // Example: 3,600 seconds since the last prompt returns early; 90,000 seconds lets it
        // through.
        if (diff < ONE_DAY_AS_SECONDS) {
            return
        }

        commonPreference.showedLoginAppealDialogTime = from
        promoEvents.postValue(Unit)

        // Tracking happens only when the prompt event was actually posted.
        logger.trackShowedLoginPopup(ScreenName.BRAND, "")
    }

    fun getChangedRecipes() = favoriteChanged

    /**
     * Changes the DTO inside the existing list item instead of rebuilding the PagedList, then
     * posts the change so the UI can redraw that row. Only the first match is updated, and a
     * recipe outside the loaded pages changes nothing.
     */
    private fun updateFavoriteState(id: Long, flag: Boolean) {
        pagedRecipes.value
            ?.filterIsInstance<RecipeListItem>()
            ?.firstOrNull { it.recipe.id == id }
            ?.let {
                it.recipe.isFavorite = flag
                favoriteChanged.postValue(SingleUseHolder(Pair(id, flag)))
            }
    }

    /**
     * Ads and other non-recipe items are removed before indexing, so the position counts recipes
     * only. Example: [r1, ad, r2] with r2 tapped gives position 1, not 2.
     */
    override fun onRecipeSelected(recipeDto: RecipeDto) {
        pagedRecipesLiveData.value
            ?.filterIsInstance<RecipeListItem>()
            ?.map { it.recipe }
            ?.let { recipes ->
                val position = recipes.indexOfFirst { it.id == recipeDto.id }
                recipePosition.postValue(SingleUseHolder(Pair(recipes, position)))
            }
    }

    override fun onRecipeAction(
        recipeDto: RecipeDto,
        onProgress: (Boolean) -> Unit,
        onSucceeded: (FavoriteRepository.FavoriteResult) -> Unit,
        onFailed: (Throwable?) -> Unit
    ) {
        // Every path below sets progress back to false before it reports a result.
        onProgress(true)
        viewModelScope.launch {
            runCatching {
                // The toggle works on this freshly fetched DTO, not on the recipeDto that was
                // passed in.
                recipeRepository.getRecipe2(recipeDto.id)
            }.onSuccess { dto ->
                favoriteRepository.toggleFavorite(
                    dto,
                    { result ->
                        onProgress(false)
                        onSucceeded(result)

                        // Only a new favorite updates recipesState; removing a favorite leaves it
                        // unchanged.
                        if (result is FavoriteRepository.FavoriteResult.Favorited) {
                            recipes.value = dto
                        }
                    },
                    { showPromo(it) },
                    { error ->
                        onProgress(false)
                        onFailed(error)
                        favoriteEvents.value = error
                    }
                )
            }.onFailure { error ->
                onProgress(false)
                onFailed(error)
                // A failure to fetch the recipe is reported the same way as a failed toggle.
                favoriteEvents.value = error
            }

            // Runs after the toggle block in the same coroutine, whether or not the toggle
            // succeeded; a failure here is only logged.
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess {
                if (it) {
                    UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                }
            }.onFailure {
                ErrorLogger.d(it)
            }
        }
    }

    /**
     * Exposed as mutable so callers can write to it; nothing in this class sets it.
     */
    val favoriteRecipesMutable: MutableLiveData<SingleUseHolder<String>> get() = favoriteRecipes

    /**
     * Only the recipe and the fixed category, screen key and banner placement are filled in; every
     * other parameter is null.
     */
    fun showFavoriteMaxCampaign(context: Context, recipe: RecipeDto) {
        router.routeToPremiumLPByFavoriteMax(
            context,
            PremiumLandingPageParams(
                PopupCategory.PROMO_CAMPAIGN.value, recipe, null, null,
                ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value,
                null, null, null, null, null, null, null, null, null, null, null
            ),
            null
        )
    }

    /**
     * The builder then asks the factory for a new source, which loads again from page 1; nothing
     * happens if no source has been created yet.
     */
    fun refreshPagingSource() {
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }

    inner class AdvertiserDataSourceFactory(
        private val advertiserRepository: AdvertiserRepository,
        private val advertiserId: Long
    ) : DataSource.Factory<Int, Any>() {

        /**
         * Holds the newest source so refreshPagingSource can invalidate it.
         */
        val sourceLiveData = MutableLiveData<AdvertiserPagingSource>()

        override fun create(): DataSource<Int, Any> {
            val source = AdvertiserPagingSource(advertiserRepository, advertiserId)
            // Uses postValue, so this LiveData can update shortly after create() has already
            // returned the source.
            sourceLiveData.postValue(source)
            return source
        }
    }

    inner class AdvertiserPagingSource(
        private val advertiserRepository: AdvertiserRepository,
        private val advertiserId: Long
    ) :
        PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            loading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Pages are numbered from 1, and the first load always asks for page 1 with
                    // PAGE_SIZE items.
                    val response = advertiserRepository.requestLives(advertiserId, 1, PAGE_SIZE)
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            val recipes = body.data.recipes
                                .map<RecipeDto, Any> { toItem(it) }
                                .toMutableList()

                            // The ad is appended only to the last page
                            if (advertiser.value?.canPlaceAdsOnBrandPage == true) {
                                // The ad is added only when the advertiser allows ads, enabled is
                                // false and no next page follows, so at most one ad appears, as
                                // the last item.
                                if (!enabled) {
                                    if (!ApiErrorParser.hasNextPage(response)) {
                                        recipes.add(
                                            DfpAdGroupieItem(
                                                DfpAd(
                                                    AdUnitInfoProvider().createNativeAdUnitInfo(),
                                                    advertiserId = advertiserId
                                                ),
                                                null
                                            )
                                        )
                                    }
                                }
                            }

                            // The previous key is null because loadBefore loads nothing; the next
                            // key is 2 only when the response reports another page.
                            callback.onResult(
                                recipes,
                                null,
                                if (ApiErrorParser.hasNextPage(response)) 2 else null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are logged, and the finally block still resets loading.
                    ErrorLogger.e(e, "error.")
                } finally {
                    loading.postValue(false)
                }
            }
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
            loading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The key is the next key from the previous page, for example 2, then 3.
                    val response = advertiserRepository.requestLives(advertiserId, params.key, PAGE_SIZE)
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            val recipes = body.data.recipes
                                .map<RecipeDto, Any> { toItem(it) }
                                .toMutableList()

                            // The ad is appended only to the last page
                            if (advertiser.value?.canPlaceAdsOnBrandPage == true) {
                                if (!enabled) {
                                    if (!ApiErrorParser.hasNextPage(response)) {
                                        recipes.add(
                                            DfpAdGroupieItem(
                                                DfpAd(
                                                    AdUnitInfoProvider().createNativeAdUnitInfo(),
                                                    advertiserId = advertiserId
                                                ),
                                                null
                                            )
                                        )
                                    }
                                }
                            }

                            // The next key grows by one each time (key 3 gives 4); null ends
                            // paging after this page.
                            callback.onResult(
                                recipes,
                                if (ApiErrorParser.hasNextPage(response)) params.key + 1 else null
                            )
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                } finally {
                    loading.postValue(false)
                }
            }
        }

        /**
         * Never calls the callback, so no earlier pages are loaded; this matches the null previous
         * key from loadInitial.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
            // Accept loading only after. No need the loading before.
        }
    }
    
    fun logRecipeClick(recipe: RecipeDto) {
        // The recipe id is sent twice, once as a string and once as a number.
        logger.trackShowedFavMaxPopup(
            ScreenName.BRAND,
            recipe.id.toString(),
            recipe.id
        )
    }

    fun logCount(num: Int) {
        // Passes num through unchanged as the tap count.
        logger.trackTappedFavMaxPopup(num)
    }

    /**
     * Emits Unit each time showPromo decides the login prompt should appear.
     */
    val promoEventsLiveData: LiveData<Unit> = promoEvents
}
