/*
 * Pages through the user's recipe view history and lets the user toggle favorites or add them to
 * groups from that list. LivePagedListBuilder asks RecipeDataSourceFactory for a data source, and
 * the factory publishes each new source so that networkState can switch to that source's own
 * LiveData. Favorite changes from toggleFavorite and from FavEvents on EventHub both go through
 * updateFavoriteInList, which edits the loaded items in place and signals the UI. UI-facing
 * results are posted with postValue to LiveData fields wrapped in SingleUseHolder, so coroutines
 * on any dispatcher can emit them.
 */
package app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.FavoriteApi
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.curation2.RecipeDetailListener
import app.event.BusEvent
import app.event.EventHub
import app.event.EventRelay
import app.event.FavBusEvent
import app.history2.CommonPrefs
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.menu.FavoriteButtonType
import app.menu.ScreenName
import app.repository.RecipeRepository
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
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import logging.ErrorLogger
import util.once.SingleUseHolder

class FavoriteRecipeViewModel(
    recipeRepository: RecipeRepository,
    private val favoriteApi: FavoriteApi,
    private val userRepository: UserLocationRepository,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker
) : ViewModel(), RecipeOnColumnListItemView.RecipeClickListener, RecipeDetailListener {

    private val favoriteUpdated = MutableLiveData<SingleUseHolder<Unit>>()
    private val favoriteAdded = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val favoriteGroupAdded = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    private val loginAppealEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val favoriteBannerEvent = MutableLiveData<SingleUseHolder<Unit>>()

    private val recipeClickEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()

    /**
     * Collects EventHub events for the life of viewModelScope and applies each FavEvent to the
     * loaded list.
     */
    init {
        viewModelScope.launch {
            EventHub.events.consumeEach {
                if (it is BusEvent.FavEvent) {
                    updateFavoriteInList(it.recipeId, it.isFavorite)
                }
            }
        }
    }

    private val dataSourceFactory = RecipeDataSourceFactory(recipeRepository)
    /**
     * switchMap re-subscribes whenever the factory posts a new data source, so observers always
     * see the newest source's state.
     */
    private val networkState: LiveData<Boolean> =
        dataSourceFactory.getInvalidateLiveData().switchMap { it.getNetworkState() }

    /**
     * The data sources ignore the requested load size and always fetch 10 history entries per
     * call.
     */
    private val config = PagedList.Config.Builder()
        .setPageSize(5)
        .build()

    private val pagedList = LivePagedListBuilder(dataSourceFactory, config).build()

    override fun onRecipeClick(recipe: RecipeDto) {
        recipeClickEvent.postValue(SingleUseHolder(recipe))
    }

    /**
     * favoriteAction is not read; every selection toggles the recipe's current favorite state.
     */
    override fun onRecipeSelected(recipe: RecipeDto, favoriteAction: FavoriteButtonType) {
        toggleFavorite(recipe)
    }

    /**
     * Sends the single recipe id together with the group id; failures are only logged, and no
     * event is posted.
     */
    fun addFavoriteToGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        viewModelScope.launch {
            runCatching {
                val req = PutFavorites(listOf(recipe.id), group.groupId)
                favoriteApi.updateFavorites(req)
            }.onSuccess {
                favoriteGroupAdded.postValue(SingleUseHolder(group))
            }.onFailure { ErrorLogger.log(it) }
        }
    }

    /**
     * Invalidating makes the paged list call create() again. This does nothing if no source has
     * been posted yet.
     */
    fun invalidateDataSource() = dataSourceFactory.getInvalidateLiveData().value?.invalidate()

    fun getCurrentRecipes(): List<RecipeDto> {
        // Returns an empty list until the first paged list is delivered.
        return pagedList.value?.flatMap { listOf(it as RecipeDto) } ?: emptyList()
    }

    fun getNetworkStateLiveData(): LiveData<Boolean> = networkState
    fun getFavoriteAdded(): LiveData<SingleUseHolder<RecipeDto>> = favoriteAdded
    fun getFavoriteGroupAdded(): LiveData<SingleUseHolder<FavoriteGroupDto>> = favoriteGroupAdded
    fun getFavoriteBannerEvent(): LiveData<SingleUseHolder<Unit>> = favoriteBannerEvent
    fun getPagedList(): LiveData<PagedList<RecipeDto>> = pagedList
    fun getRecipeClickEvent() = recipeClickEvent
    fun getLoginAppealEvent(): LiveData<SingleUseHolder<RecipeDto>> = loginAppealEvent
    fun getFavoriteUpdated(): LiveData<SingleUseHolder<Unit>> = favoriteUpdated

    /**
     * Only applies to users who are absent or anonymous, and at least 3600 * 24 = 86400 seconds
     * after the stored time of the last appeal. The server time is stored first, so the next
     * appeal is measured from now.
     */
    private fun showLoginAppealIfNeeded(serverTime: String) {
        val user = commonPreference.user
        // ログイン/ログインアピール済みは除外
        if ((user == null || user.isAnonymous) &&
            // 前回ログインアピール表示から一日以上経過してる
            DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime) >= 3600 * 24
        ) {
            commonPreference.setShowedLoginAppealDialogTime(serverTime)
            favoriteBannerEvent.postValue(SingleUseHolder(Unit))
        }
    }

    private fun toggleFavorite(dto: RecipeDto) {
        val recipeId = dto.id
        viewModelScope.launch {
            runCatching {
                // The current isFavorite decides the call: true removes the favorite and false
                // adds it.
                if (dto.isFavorite) {
                    favoriteApi.deleteFavorites(PutFavorites(recipeId))
                } else {
                    favoriteApi.addFavorite(PutFavorite(recipeId))
                }
            }.onSuccess {
                // The branches below read dto.isFavorite after this call, which sets isFavorite on
                // matching list items. If dto is one of those instances, the value has already
                // flipped at that point.
                updateFavoriteInList(recipeId, !dto.isFavorite)
                when {
                    dto.isFavorite -> logger.trackAddedFavorite(
                        dto, FavoriteButtonType.BUTTON, ScreenName.RECIPE_VIEW_HISTORY, null, null
                    )
                    !dto.isFavorite -> logger.trackRemovedFavorite(
                        dto.id, dto.title, FavoriteButtonType.BUTTON, ScreenName.RECIPE_VIEW_HISTORY, null
                    )
                }
                if (dto.isFavorite) {
                    favoriteAdded.postValue(SingleUseHolder(dto))
                }
                // The bus post is switched to the main dispatcher, while the remaining success
                // steps continue in the current coroutine.
                launch(Dispatchers.Main) {
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            dto.id,
                            dto.primaryCategory,
                            dto.isFavorite,
                            dto.title
                        )
                    )
                }
                // return@launch leaves the whole coroutine, so when the login appeal applies, the
                // favorite-limit check below is skipped.
                if (it is GetFavoriteDto && it.data.loginAppeal) {  // ログイン促進ダイアログ
                    showLoginAppealIfNeeded(it.meta.serverTime)
                    return@launch
                }
            }.onFailure { error ->
                ErrorLogger.log(error)

                // A 402 response makes the UI show the login appeal for this recipe, in addition
                // to the error being logged.
                if ((error is HttpException) && (error.code() == 402)) {
                    loginAppealEvent.postValue(SingleUseHolder(dto))
                }
            }
            // Runs after both success and failure of the favorite call, unless the login-appeal
            // return above was taken. A true result is recorded as a FavLimited event.
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess { isLimitReached ->
                if (isLimitReached) {
                    UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                }
            }.onFailure { error -> error.let { e -> ErrorLogger.e(e, "error.") } }
        }
    }

    /**
     * Items are changed in place rather than replaced, and favoriteUpdated is posted once for each
     * matching item. If no item matches, nothing is posted.
     */
    private fun updateFavoriteInList(recipeId: Long, isFavorite: Boolean) {
        pagedList.value?.forEach {
            if (it.id == recipeId) {
                it.isFavorite = isFavorite
                favoriteUpdated.postValue(SingleUseHolder(Unit))
            }
        }
    }

    /**
     * Every create() posts the new source, which is how networkState and invalidateDataSource
     * reach the current source.
     */
    inner class RecipeDataSourceFactory constructor(
        private val recipeRepository: RecipeRepository
    ) : DataSource.Factory<Int, RecipeDto>() {

        private val invalidateLiveData = MutableLiveData<RecipeDataSource>()

        override fun create(): DataSource<Int, RecipeDto> {
            val next = RecipeDataSource(recipeRepository)
            invalidateLiveData.postValue(next)

            return next
        }

        fun getInvalidateLiveData() = invalidateLiveData
    }

    /**
     * Keys are history offsets that advance by 10. loadBefore does nothing, so the list only grows
     * forward.
     */
    inner class RecipeDataSource constructor(
        private val recipeRepository: RecipeRepository
    ) : PageKeyedDataSource<Int, RecipeDto>() {

        private val networkStateData = MutableLiveData<Boolean>()

        fun getNetworkState() = networkStateData

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, RecipeDto>
        ) {

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The first page always asks for 10 entries at offset 0, then fetches the full
                    // recipes for the returned history.
                    val response =
                        recipeRepository.getRecipeViewHistory(10, 0)
                    response?.let {
                        val histories = recipeRepository.getRecipes(it)
                        val data = histories.data
                        val results = data.recipes
                        // Previous key null and next key 10 mean that loadAfter starts at offset
                        // 10.
                        callback.onResult(results, null, 10)
                        // The state is true only when at least one recipe came back, so an empty
                        // history reads the same as a failure.
                        networkStateData.postValue(results.isNotEmpty())
                    }

                } catch (error: Exception) {
                    ErrorLogger.e(error, "error.")
                    // Exceptions are logged and reported as false. If the repository returns null,
                    // neither the callback nor the state is posted.
                    networkStateData.postValue(false)
                }
            }
        }

        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, RecipeDto>
        ) = Unit

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, RecipeDto>
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // params.key is the offset; for example, key 10 fetches entries 10–19, and the
                    // next key becomes 20.
                    val response = recipeRepository.getRecipeViewHistory(
                        10,
                        params.key
                    )
                    response?.let {
                        // An empty page skips the callback, so no next key is supplied and paging
                        // goes no further.
                        if (it.isNotEmpty()) {
                            val dto = recipeRepository.getRecipes(it)
                            callback.onResult(
                                dto.data.recipes,
                                params.key + 10
                            )
                        }
                    }
                } catch (error: Exception) {
                    // Errors in later pages are only logged; unlike the initial load, the network
                    // state is left unchanged.
                    ErrorLogger.e(error, "error.")
                }
            }
        }
    }
}
