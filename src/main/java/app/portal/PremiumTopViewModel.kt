/*
 * Loads the premium top portal feed in pages and turns clicks and favorite events into LiveData
 * for the view. PortalDataSourceFactory creates a PortalPageDataSource whenever paging needs one,
 * and publishes it. pagedRecipes is built from that factory, and networkStates follows the most
 * recently published source. Each source fetches pages through PremiumPortalApi on the IO
 * dispatcher, then reports 402 responses through errorMessage and thrown errors through its
 * networkState. A collector started in init applies favorite changes from EventHub to the recipes
 * list in place.
 */
package app.portal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.PremiumPortalApi
import network.parseError
import app.event.BusEvent
import app.event.EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.premium.PortalFeedDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.once.SingleUseHolder

class PremiumTopViewModel(
    premiumPortalApi: PremiumPortalApi
) : ViewModel(), TopPremiumEventListener {
    val recipes = mutableListOf<RecipeDto>()
    val loginEvent = MutableLiveData<SingleUseHolder<Unit>>()
    /**
     * Carries the whole recipes list with the clicked recipe's position, so the receiver can page
     * between recipes.
     */
    val openRecipeEvent = MutableLiveData<SingleUseHolder<Pair<List<RecipeDto>, Int>>>()
    val errorMessage = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope and ignores every event except FavEvent.
            EventHub.events.consumeEach { event ->
                if (event is BusEvent.FavEvent) {
                    updateFavorite(event.recipeId, event.isFavorite)
                }
            }
        }
    }

    private val dataSourceFactory: PortalDataSourceFactory = PortalDataSourceFactory(premiumPortalApi)
    /**
     * switchMap re-subscribes whenever a new source is published, so observers only hear from the
     * source that is currently loading.
     */
    val networkStates: LiveData<Unit> = dataSourceFactory.dataSources.switchMap { it.networkState }
    private val config = PagedList.Config.Builder()
        .setPageSize(3)
        .build()
    val pagedRecipes: LiveData<PagedList<PortalFeedDto>> = LivePagedListBuilder(dataSourceFactory, config).build()

    override fun onMoreClick() {
        loginEvent.value = SingleUseHolder(Unit)
    }

    override fun onRecipeClick(recipe: RecipeDto) {
        // indexOf uses equality and gives the first match, or -1 when the recipe is not in
        // recipes.
        openRecipeEvent.value = SingleUseHolder(Pair(recipes, recipes.indexOf(recipe)))
    }

    fun invalidate() {
        // Invalidating the current source makes LivePagedListBuilder call create() again, so the
        // feed reloads from page 1. Before any source is published, this does nothing.
        dataSourceFactory.dataSources.value?.invalidate()
    }

    /**
     * Changes matching RecipeDto objects in place without emitting any LiveData, so views only
     * show the new state when they rebind.
     */
    fun updateFavorite(recipeId: Long, favorite: Boolean) {
        recipes.filter { it.id == recipeId }.forEach {
            it.isFavorite = favorite
        }
    }

    inner class PortalDataSourceFactory(
        private val api: PremiumPortalApi
    ) : DataSource.Factory<Int, PortalFeedDto>() {
        val dataSources = MutableLiveData<PortalPageDataSource>()

        override fun create(): DataSource<Int, PortalFeedDto> {
            return PortalPageDataSource(api).apply {
                // Publishing each new source here is what lets invalidate() and networkStates
                // reach the current one instead of a stale one. Paging creates sources on its
                // background executor, so the source is posted to the main thread.
                dataSources.postValue(this)
            }
        }
    }

    inner class PortalPageDataSource(
        private val api: PremiumPortalApi
    ) : PageKeyedDataSource<Int, PortalFeedDto>() {
        val networkState = MutableLiveData<Unit>()

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, PortalFeedDto>
        ) {
            // viewModelScope runs on the main thread, so the LiveData writes below can set value
            // directly, while withContext moves only the request to IO.
            viewModelScope.launch {
                kotlin.runCatching {
                    withContext(Dispatchers.IO) {
                        api.getPortal(1)
                    }
                }.onSuccess { response ->
                    when (response.isSuccessful) {
                        true -> {
                            // success
                            callback.onResult(response.body()?.data?.premiumTop ?: return@onSuccess, null, 2)
                        }
                        false -> {
                            // failure
                            when (response.code()) {
                                // A 402 sets errorMessage; other status codes signal
                                // networkState.
                                402 -> {
                                    errorMessage.value = response.parseError()?.message
                                }
                                else -> {
                                    networkState.value = Unit
                                }
                            }
                        }
                    }
                }.onFailure { e ->
                    networkState.value = Unit
                }
            }
        }

        /**
         * Paging requests earlier pages only when a previous key exists, and loadInitial always
         * passes null.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PortalFeedDto>) {
            // Should never called
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, PortalFeedDto>
        ) {
            viewModelScope.launch {
                kotlin.runCatching {
                    withContext(Dispatchers.IO) {
                        // The key is the page number to fetch. For example, after the initial load
                        // the key is 2, page 2 is requested, and 3 becomes the next key.
                        api.getPortal(params.key)
                    }
                }.onSuccess { response ->
                    when (response.isSuccessful) {
                        true -> {
                            // success
                            callback.onResult(response.body()?.data?.premiumTop ?: return@onSuccess, params.key + 1)
                        }
                        false -> {
                            // failure
                            when (response.code()) {
                                402 -> {
                                    errorMessage.value = response.parseError()?.message
                                }
                            }
                        }
                    }
                }.onFailure { e ->
                    networkState.value = Unit
                }
            }
        }
    }

    companion object
}
