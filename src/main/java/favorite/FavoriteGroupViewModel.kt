/*
 * Backs a screen that lists one favorite group's recipes as a paged list and edits that group. The
 * list comes from a data-source factory: each load reads the current search query and the
 * ungrouped-filter preference. Changing either calls refreshPagedList, which invalidates the live
 * source so the factory builds a new one that restarts at page 1. Edit actions take recipe ids
 * from recipesLive, call the repository on the IO dispatcher, and on success post one-shot
 * LiveData events and bus events. The group list fetched at construction feeds loadOtherGroups.
 */
package favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import network.ApiErrorParser
import app.event.EventRelay
import app.event.FavBusEvent
import app.event.FavoriteGroupBusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.history2.CommonPrefs
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import tv.every.delishkitchen.repos.FavoriteRepository
import util.once.SingleUseHolder

class FavoriteGroupViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val commonPreference: CommonPrefs,
    private val groupId: Long,
    private val groupName: String,
    private val showAll: Boolean
) : ViewModel(), RecipeOnColumnListItemView.RecipeClickListener, RecipeOnColumnListItemView.IdClickListener {

    /**
     * Pages are numbered from 1. loadInitial always requests page 1 and hands back key 2 when more
     * exist, and loadAfter adds one from there. Every request asks for 10 recipes, whatever the
     * paging config's size.
     */
    companion object {
        const val DEFAULT_MIN_PAGE = 1
        const val DEFAULT_MAX_PAGE = 2
        const val DEFAULT_PAGE_SIZE = 10
    }

    /**
     * Stays null until setQuery is called. The loads then send an empty keyword.
     */
    private var query: String? = null
    /**
     * Empty until loadFavoriteGroups succeeds. It is assigned from an IO-dispatcher coroutine.
     */
    var groups: List<FavoriteGroupDto> = emptyList()

    private val sourceFactory = FavoriteRecipeSourceFactory(favoriteRepository)
    /**
     * Items are of type Any: an optional BooleanValue header, RecipeListItem rows, or an
     * EmptyListItem placeholder when nothing came back.
     */
    val pagedRecipes: LiveData<PagedList<Any>> =
        LivePagedListBuilder(
            sourceFactory,
            PagedList.Config.Builder()
                .setPageSize(5)
                .build()
        )
            .build()

    /**
     * Every edit action reads its recipe ids from this value and returns without a request while
     * it is null.
     */
    val recipesLive = MutableLiveData<List<RecipeDto>>()

    // Recipes of the loaded pages that are flagged as visible in favorites.
    val visibleRecipes: List<RecipeDto>
        get() {
            // Only pages loaded so far are scanned. Header and placeholder items are skipped by
            // the type check.
            val list = pagedRecipes.value ?: return emptyList()
            val visibleItems = mutableListOf<RecipeDto>()
            for (item in list) {
                if (item is RecipeListItem) {
                    if (item.recipe.isFavoriteVisible) {
                        visibleItems.add(item.recipe)
                    }
                }
            }
            return visibleItems
        }

    val recipeSelectedEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val maintenanceEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val recipeIdEvent = MutableLiveData<SingleUseHolder<Long>>()
    val progressVisible = MutableLiveData<Boolean>()
    val otherGroupsEvent = MutableLiveData<SingleUseHolder<List<FavoriteGroupDto>>>()
    val emptyGroupsEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val groupEditedEvent = MutableLiveData<SingleUseHolder<FavoriteGroupMoveEvent>>()
    val dismissEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val saveDoneEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val showDialogEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val finishEditEvent = MutableLiveData<SingleUseHolder<Unit>>()

    init {
        loadFavoriteGroups()
    }

    private fun loadFavoriteGroups() {
        // Failures are only logged, so groups keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = favoriteRepository.getFavorites()
                if (response.isSuccessful) {
                    response.body()?.let {
                        groups = it.data.favoriteGroups
                    }
                }
            } catch (throwable: Exception) {
                ErrorLogger.e(throwable, "error.")
            }
        }
    }

    fun setPreferenceFlag(flag: Boolean) {
        // Returning early when the stored flag already matches avoids a needless reload of the
        // list.
        if (commonPreference.isMyRecipeUngroupedFilterEnabled == flag) {
            return
        }
        commonPreference.isMyRecipeUngroupedFilterEnabled = flag
        refreshPagedList()
    }

    fun addRecipesToFavorites() {
        val recipes = recipesLive.value ?: return
        val ids = recipes.map { it.id }

        // Sends the ids with group id 0 to deleteFavorites. Unlike renameFavoriteGroup, success
        // does not refresh the paged list.
        val deleter = PutFavorites(ids, 0)
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    favoriteRepository.deleteFavorites(deleter)
                }
            }.onSuccess {
                finishEditEvent.postValue(SingleUseHolder(Unit))
                EventRelay.bus.post(FavoriteGroupBusEvent("FAV_GROUP_FINISH_EDIT", 0, groupName))
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * The groupId parameter shadows the constructor property. The request and the bus event use
     * the parameter, while the event's name is this screen's groupName.
     */
    fun renameFavoriteGroup(groupId: Long, favoriteGroupName: String) {
        val recipes = recipesLive.value ?: return
        val ids = recipes.map { it.id }

        val deleter = PutFavorites(ids, groupId)
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    favoriteRepository.deleteFavorites(deleter)
                }
            }.onSuccess {
                groupEditedEvent.postValue(SingleUseHolder(FavoriteGroupMoveEvent(groupId, favoriteGroupName)))
                refreshPagedList()
                EventRelay.bus.post(FavoriteGroupBusEvent("FAV_GROUP_FINISH_EDIT", groupId, this@FavoriteGroupViewModel.groupName))
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    fun setQuery(query: String) {
        this.query = query
        refreshPagedList()
    }

    override fun onIdClick(id: Long) {
        recipeIdEvent.postValue(SingleUseHolder(id))
    }

    override fun onRecipeClick(recipe: RecipeDto) {
        // Recipes in maintenance state go to maintenanceEvent instead of being selected.
        if (recipe.isStateMaintenunce) {
            maintenanceEvent.postValue(SingleUseHolder(Unit))
        } else {
            recipeSelectedEvent.postValue(SingleUseHolder(recipe))
        }
    }

    fun requestDelete() {
        dismissEvent.postValue(SingleUseHolder(Unit))
    }

    fun loadOtherGroups() {
        // Drops group 0 and the current group. With ids [0, 3, 7] and current group 3, only [7] is
        // posted; with ids [0, 7] and current group 7, the empty event fires instead.
        val filtered = groups.filter {
            it.groupId != 0L && it.groupId != groupId
        }
        if (filtered.isNotEmpty()) {
            otherGroupsEvent.postValue(SingleUseHolder(filtered))
        } else {
            emptyGroupsEvent.postValue(SingleUseHolder(Unit))
        }
    }

    fun requestCancel() {
        showDialogEvent.postValue(SingleUseHolder(Unit))
    }

    fun registerFavorites() {
        val recipes = recipesLive.value
        // A null or empty value sends no request.
        if (recipes == null || recipes.isEmpty()) {
            return
        }
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val putter = PutFavorites(recipes.map { it.id })
                    favoriteRepository.putFavorites(putter)
                }
            }.onSuccess {
                // One FavBusEvent is posted per registered recipe, after the list reload has been
                // requested.
                val candidates = ArrayList(recipes)
                saveDoneEvent.postValue(SingleUseHolder(Unit))
                refreshPagedList()
                for (dto in candidates) {
                    EventRelay.bus.post(FavBusEvent("GROBAL_FAV_REGISTER", dto.id, dto.primaryCategory, false, dto.title, "", null))
                }
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    // Invalidating the current source makes the paged list reload from the first page.
    fun refreshPagedList() {
        // Before the factory has published any source, this is null and nothing reloads.
        sourceFactory.liveSource.value?.invalidate()
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisible.postValue(visible)
    }

    inner class FavoriteRecipeSourceFactory(private val favoriteRepository: FavoriteRepository) :
        DataSource.Factory<Int, Any>() {
        /**
         * Holds the newest source the factory built. postValue publishes it later on the main
         * thread, so it is not readable immediately after create returns.
         */
        val liveSource = MutableLiveData<FavoriteRecipeDataSource>()
        override fun create(): DataSource<Int, Any> {
            val source = FavoriteRecipeDataSource(favoriteRepository)
            liveSource.postValue(source)
            return source
        }
    }

    inner class FavoriteRecipeDataSource(private val favoriteRepository: FavoriteRepository) : PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            // The filter and query are read here, before the coroutine starts, so the load uses
            // the values current when paging asked for it.
            val ungrouped = commonPreference.isMyRecipeUngroupedFilterEnabled
            val keyword = query ?: ""
            // loadInitial returns at once, and the callback is invoked later from this IO
            // coroutine.
            viewModelScope.launch(Dispatchers.IO) {
                val items = mutableListOf<Any>()
                if (showAll) {
                    // The header goes first, so it is present even when the request fails.
                    items.add(BooleanValue(ungrouped))
                }
                runCatching {
                    favoriteRepository.searchRecipes(keyword, DEFAULT_MIN_PAGE, DEFAULT_PAGE_SIZE, ungrouped, groupId)
                }.onSuccess { response ->
                    if (!response.isSuccessful) {
                        // A non-successful response still completes the load, with a placeholder
                        // and no next key.
                        items.add(EmptyListItem.INSTANCE)
                        callback.onResult(items, null, null)
                        return@onSuccess
                    }
                    response.body()?.let { dto ->
                        if (dto.data.recipes.isNotEmpty()) {
                            dto.data.recipes.mapTo(items) { recipe ->
                                RecipeListItem(recipe)
                            }
                        } else {
                            items.add(EmptyListItem.INSTANCE)
                        }
                        // With more results, the next key is 2; otherwise null ends paging after
                        // this page.
                        val nextPage = if (ApiErrorParser.hasNextPage(response)) DEFAULT_MAX_PAGE else null
                        callback.onResult(items, null, nextPage)
                    } ?: run {
                        items.add(EmptyListItem.INSTANCE)
                        callback.onResult(items, null, null)
                    }
                }.onFailure {
                    // On an exception the load still completes with the header (if any) and an
                    // empty placeholder, and no next page.
                    ErrorLogger.e(it, "error.")
                    items.add(EmptyListItem.INSTANCE)
                    callback.onResult(items, null, null)
                }
            }
        }

        /**
         * loadInitial always passes a null previous key, so the paging library has no earlier page
         * to request.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            val pageToken = params.key
            val ungrouped = commonPreference.isMyRecipeUngroupedFilterEnabled
            val keyword = query ?: ""
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    favoriteRepository.searchRecipes(keyword, pageToken, DEFAULT_PAGE_SIZE, ungrouped, groupId)
                }.onSuccess { response ->
                    response.body()?.let { dto ->
                        val nextToken = if (ApiErrorParser.hasNextPage(response)) {
                            // For example, loading page 2 with more results available yields key
                            // 3.
                            pageToken + 1
                        } else {
                            null
                        }
                        // Later pages add no placeholder when empty, and an empty or missing body
                        // ends paging.
                        val items = dto.data.recipes.map { RecipeListItem(it) }
                        callback.onResult(items, nextToken)
                    } ?: callback.onResult(emptyList(), null)
                }.onFailure {
                    ErrorLogger.e(it, "error.")
                }
            }
        }
    }
}
