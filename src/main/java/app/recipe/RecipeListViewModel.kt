/*
 * Backs a paged recipe list with favorite actions. A LivePagedListBuilder pulls pages through
 * RecipeDataSourceFactory, whose RecipePageDataSource fetches recipes on the IO dispatcher and
 * mixes ad items into each page. The data source and the view model share the loading and
 * refreshRequested flags. Favorite changes, whether made from item callbacks or received from
 * EventHub, update the recipe items already loaded and emit one-shot events through LiveData. A
 * swipe refresh invalidates the latest data source, so the paging library builds a new one and
 * calls loadInitial again.
 */
package app.recipe

import ads.dfp.DfpAd
import ads.dfp.DfpAdGroupieItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.ApiErrorParser
import app.api.FavoriteApi
import app.api.RecipeApi
import app.config.AdUnitInfoProvider
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.event.BusEvent
import app.event.EventHub
import app.history2.CommonPrefs
import app.logging.AnalyticsEvent
import logging.ErrorLogger
import app.repository.UserLocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.once.SingleUseHolder

class RecipeListViewModel(
    private val recipeApi: RecipeApi,
    val favoriteApi: FavoriteApi,
    private val userRepository: UserLocationRepository,
    private val showAds: Boolean,
    private val commonPreference: CommonPrefs
) : ViewModel(), SwipeRefreshLayout.OnRefreshListener,
    RecipeItemListener {

    companion object {
        /**
         * Sent as the per-page count to getRecipes and used as the PagedList page size.
         */
        private const val PAGE_SIZE = 10
        /**
         * An ad is inserted once a page's item list already holds this many entries, which puts it
         * just before the ninth recipe.
         */
        private const val AD_POSITION_INTERVAL = 8
    }

    /**
     * Set by onRefresh and cleared in loadInitial. While set, loadInitial runs even when another
     * load is in progress, and it does not post true to refreshLoading.
     */
    private var refreshRequested = false

    /**
     * Shared by loadInitial and loadAfter and cleared only in resetLoading. While true, loadAfter
     * ignores its calls.
     */
    private var loading = false

    private val _favoriteChanged = MutableLiveData<SingleUseHolder<Pair<RecipeDto, Boolean>>>()

    /**
     * レシピのお気に入り状態が変更された場合流れます.
     */
    val favoriteChanged: LiveData<SingleUseHolder<Pair<RecipeDto, Boolean>>>
        get() = _favoriteChanged

    private val _favoriteToggles = MutableLiveData<SingleUseHolder<RecipeDto>>()

    /**
     * ユーザーがお気に入りを解除した際のイベント.
     */
    val favoriteToggles: LiveData<SingleUseHolder<RecipeDto>>
        get() = _favoriteToggles

    private val _groupAdded =
        MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()

    /**
     * レシピが保存されたグループを流します.
     */
    val groupAdded: LiveData<SingleUseHolder<FavoriteGroupDto>>
        get() = _groupAdded

    private val _paymentRequired = MutableLiveData<SingleUseHolder<RecipeDto>>()

    val paymentRequired: LiveData<SingleUseHolder<RecipeDto>>
        get() = _paymentRequired

    private val _loginAppeal =
        MutableLiveData<SingleUseHolder<Unit>>()

    val loginAppeal: LiveData<SingleUseHolder<Unit>>
        get() = _loginAppeal

    val appendLoading = MutableLiveData<Boolean>().apply { postValue(false) }

    val recipeClicks = MutableLiveData<SingleUseHolder<RecipeDto>>()

    val refreshLoading = MutableLiveData<Boolean>().apply { postValue(false) }

    private val reloadRequests = MutableLiveData<SingleUseHolder<Unit>>()

    val reloadEvents: LiveData<SingleUseHolder<Unit>> = reloadRequests

    /**
     * Passed to every ad item so that an ad can trigger a reload event for the screen.
     */
    private val invalidateCallback: () -> Unit = {
        reloadRequests.postValue(SingleUseHolder(Unit))
    }

    /**
     * With a prefetch distance of 5, the next page is requested when the list is shown within 5
     * items of its loaded end.
     */
    private val config = PagedList.Config.Builder()
        .setPageSize(PAGE_SIZE)
        .setPrefetchDistance(5)
        .build()

    private val dataSourceFactory = RecipeDataSourceFactory(recipeApi)

    val recipeList: LiveData<PagedList<Any>> = LivePagedListBuilder(dataSourceFactory, config)
        .build()

    init {
        viewModelScope.launch {
            // Listens until viewModelScope is cancelled. Only FavEvent changes state here, by
            // applying the same local update that toggleFavorite applies.
            EventHub.openSubscription().consumeEach { event ->
                if (event is BusEvent.FavEvent) {
                    applyFavoriteLocally(event.recipeId, event.isFavorite)
                }
            }
        }
    }

    override fun onRefresh() {
        refreshRequested = true
        // The value is posted asynchronously from create(). If no data source has been posted yet,
        // this call does nothing, although refreshRequested stays set.
        dataSourceFactory.latestDataSource.value?.invalidate()
    }

    override fun onRecipeClick(recipeDto: RecipeDto) {
        recipeClicks.postValue(SingleUseHolder(recipeDto))
    }

    override fun onRecipeAction(recipe: RecipeDto) {
        toggleFavorite(recipe)
    }

    fun addRecipeToGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        viewModelScope.launch {
            runCatching {
                favoriteApi.updateFavorites(
                    PutFavorites(
                        recipeIds = listOf(recipe.id),
                        groupId = group.groupId
                    )
                )
            }.onSuccess {
                _groupAdded.postValue(SingleUseHolder(group))
            }.onFailure {
                ErrorLogger.d(it)
            }
        }
    }

    /**
     * Rate-limits the login appeal for users who are missing or anonymous. Example: if the stored
     * time is 3,600 seconds old, that is under 86,400, so nothing happens. Otherwise serverTime
     * replaces the stored time and one event is posted.
     */
    private fun showLoginAppeal(serverTime: String) {
        val user = commonPreference.user
        if (user == null || user.isAnonymous) {
            val duration = DateUtils.instance
                .secondsSince(commonPreference.showedLoginAppealDialogTime)
            if (duration < 24 * 60 * 60) {
                return
            }
            commonPreference.showedLoginAppealDialogTime = serverTime
            _loginAppeal.postValue(SingleUseHolder(Unit))
        }
    }

    /**
     * Calls delete or add depending on the recipe's current flag. It applies the result locally,
     * emits events, and then checks the favorite limit, which also runs after a failure.
     */
    private fun toggleFavorite(recipe: RecipeDto) {
        val recipeId = recipe.id
        viewModelScope.launch {
            val result = runCatching {
                if (recipe.isFavorite) {
                    favoriteApi.deleteFavorites(PutFavorites(recipeId))
                } else {
                    favoriteApi.addFavorite(PutFavorite(recipeId = recipeId))
                }
            }
            result.onSuccess {
                // Read before applyFavoriteLocally, which can change isFavorite on this recipe if
                // it is one of the listed items, so this value still holds the state from before
                // the toggle.
                val wasFavorite = recipe.isFavorite
                applyFavoriteLocally(recipeId, !wasFavorite)
                if (wasFavorite) {
                    _favoriteToggles.postValue(SingleUseHolder(recipe))
                }
                if (it is GetFavoriteDto && it.data.loginAppeal) {
                    showLoginAppeal(it.meta.serverTime)
                    // Ends the coroutine, so when a login appeal is requested the favorite-limit
                    // check below does not run.
                    return@launch
                }
            }
            result.onFailure {
                ErrorLogger.d(it)
                // A 402 response is turned into a paymentRequired event for this recipe. Other
                // failures are only logged.
                if (it is HttpException && it.code() == 402) {
                    _paymentRequired.postValue(SingleUseHolder(recipe))
                }
            }
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess {
                if (it) {
                    UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                }
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * Walks only the items already in the current PagedList. Null placeholders and ad items drop
     * out at the type filter. Each matching recipe is changed in place, and one event is posted
     * per match, so a duplicated recipe produces several events.
     */
    private fun applyFavoriteLocally(recipeId: Long, favorite: Boolean) {
        recipeList.value
            ?.filterIsInstance<RecipeEpoxyController.RecipeItemModel>()
            ?.filter { it.recipe.id == recipeId }
            ?.forEach {
                it.recipe.isFavorite = favorite
                _favoriteChanged.postValue(SingleUseHolder(Pair(it.recipe, favorite)))
            }
    }

    /**
     * Called on every exit path of both loads, including a null body. Without it, the loading flag
     * would stay set and block later pages.
     */
    private fun resetLoading() {
        loading = false
        appendLoading.postValue(false)
        refreshLoading.postValue(false)
    }

    inner class RecipePageDataSource(
        private val api: RecipeApi
    ) : PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            // The flag is shared with loadAfter, so page requests normally run one at a time. A call
            // made while another load runs returns without invoking the callback, unless a swipe
            // started it.
            if (loading && !refreshRequested) {
                return
            }
            loading = true
            if (!refreshRequested) {
                refreshLoading.postValue(true)
            }
            refreshRequested = false

            // The page is always page 1. The callback runs only for a successful response with a
            // non-empty body. An empty page, an error status or an exception leaves the initial
            // load without a result.
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    api.getRecipes(1, PAGE_SIZE)
                }.onSuccess {
                    if (!it.isSuccessful) {
                        resetLoading()
                        return@launch
                    }
                    it.body()?.apply {
                        if (data.recipes.isEmpty()) {
                            resetLoading()
                            return@launch
                        }
                        // Example with ads enabled and 10 recipes: 8 recipes, then one ad, then 2
                        // recipes, giving 11 items. The size never returns to 8 after that, so
                        // each page has at most one ad, and a page with 8 or fewer recipes has
                        // none.
                        val list2 = mutableListOf<Any>()
                        data.recipes.forEach { recipe ->
                            if (commonPreference.paymentState?.shouldShowDisplayAds(showAds) == true) {
                                if (list2.size == AD_POSITION_INTERVAL) {
                                    val adUnitInfo = AdUnitInfoProvider().createVideoAdUnitInfo()
                                    DfpAd(unit = adUnitInfo)
                                        .also { list2.add(DfpAdGroupieItem(it, invalidateCallback)) }
                                }
                            }
                            list2.add(RecipeEpoxyController.RecipeItemModel(recipe, this@RecipeListViewModel))
                        }
                        // The next key is 2 only when the response says more pages exist. A null
                        // key stops further loadAfter calls.
                        val next = if (ApiErrorParser.hasNextPage(it)) 2 else null
                        callback.onResult(list2, null, next)
                    }
                    resetLoading()
                }.onFailure {
                    ErrorLogger.e(it, "latest recipes load error. page: 1, per: $PAGE_SIZE")
                    resetLoading()
                }
            }
        }

        /**
         * Only forward paging is supported, because loadInitial always passes null as the previous
         * key.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
            return
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
            // Unlike loadInitial, a swipe refresh cannot bypass this check, so append requests
            // that arrive during any load are dropped without a result.
            if (loading) {
                return
            }

            loading = true

            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    api.getRecipes(params.key, PAGE_SIZE)
                }.onSuccess {
                    if (!it.isSuccessful) {
                        resetLoading()
                        return@launch
                    }
                    it.body()?.apply {
                        if (data.recipes.isEmpty()) {
                            resetLoading()
                            return@launch
                        }
                        val list2 = mutableListOf<Any>()
                        data.recipes.forEach { recipe ->
                            if (commonPreference.paymentState?.shouldShowDisplayAds(showAds) == true) {
                                if (list2.size == AD_POSITION_INTERVAL) {
                                    val adUnitInfo = AdUnitInfoProvider().createVideoAdUnitInfo()
                                    DfpAd(unit = adUnitInfo)
                                        .also { list2.add(DfpAdGroupieItem(it, invalidateCallback)) }
                                }
                            }
                            list2.add(RecipeEpoxyController.RecipeItemModel(recipe, this@RecipeListViewModel))
                        }
                        // Example: after loading key 3, the next key is 4 if more pages exist.
                        // Otherwise it is null, which ends appending.
                        val next = if (ApiErrorParser.hasNextPage(it)) params.key + 1 else null
                        callback.onResult(list2, next)
                    }
                    resetLoading()
                }.onFailure {
                    ErrorLogger.e(it, "latest recipes load error. page: ${params.key}, per: $PAGE_SIZE")
                    resetLoading()
                }
            }
        }
    }

    inner class RecipeDataSourceFactory(
        private val api: RecipeApi
    ) : DataSource.Factory<Int, Any>() {

        /**
         * Holds the most recent data source so that onRefresh can invalidate it. It is updated
         * through postValue, so the value lags behind create() until the main thread runs.
         */
        val latestDataSource = MutableLiveData<RecipePageDataSource>()

        override fun create(): DataSource<Int, Any> {
            return RecipePageDataSource(api).also {
                latestDataSource.postValue(it)
            }
        }
    }
}
