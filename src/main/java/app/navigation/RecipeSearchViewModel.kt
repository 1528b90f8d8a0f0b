/*
 * Loads popular annotation kinds once when created, and pages recipe search results for whatever
 * search params are current. Setting params posts them to LiveData. The observer then invalidates
 * the live data source, so the paging library asks the factory for a new RecipeDataSource that
 * reads the latest params. The first load requests page 1 and hands over key 2. Each later load
 * adds one to the key while the response reports more pages. Every recipe item gets a callback
 * that posts its recipe, wrapped in SingleUseHolder, to recipeItems. loadState reports whether the
 * first page came back empty.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.RecipeApi
import app.menu.SortOrder
import app.search.filter.SearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.ui.recipesearch.wordsearch.CustomMealMenuWordSearchTabletFragment.RecipeCardItem as RecipeItem
import logging.ErrorLogger
import util.once.SingleUseHolder
import network.hasNext

class RecipeSearchViewModel(
    private val recipeApi: RecipeApi,
) : ViewModel() {
    private val _popularAnnotationKinds = MutableLiveData<List<RecipeAnnotationKindDto>>()
    val popularAnnotationKinds: LiveData<List<RecipeAnnotationKindDto>> get() = _popularAnnotationKinds
    /**
     * Filled only by the callbacks given to RecipeItem instances built during paging.
     */
    private val _recipeItems = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val recipeItems: LiveData<SingleUseHolder<RecipeDto>> get() = _recipeItems
    private val _searchParams = MutableLiveData<SearchParams>()
    val searchParams: LiveData<SearchParams> get() = _searchParams
    /**
     * Written only by loadInitial, so later pages never change it.
     */
    private val _loadState = MutableLiveData(ListState.NORMAL)
    val loadState: LiveData<ListState> get() = _loadState
    /**
     * Keeps the most recently created source so the params observer can invalidate it.
     */
    private val dataSourceFactory = RecipeDataSourceFactory()
    val pagedList: LiveData<PagedList<RecipeItem>>

    init {
        loadPopularAnnotations()

        // Each request below still asks the API for 10 recipes, whatever this page size is.
        val config = PagedList.Config.Builder()
            .setPageSize(6)
            .build()
        pagedList = LivePagedListBuilder<Int, RecipeItem>(dataSourceFactory, config).build()

        // New search params restart paging from the first page
        searchParams.observeForever { params ->
            params?: return@observeForever
            // Null until the paging library first calls create(). Invalidating makes it call
            // create() again, and loadInitial then reruns with the new params.
            dataSourceFactory.dataSource?.invalidate()
        }
    }

    fun getItemList(): List<RecipeDto> {
        // Returns an empty list until a paged list exists. Otherwise it covers the items the list
        // currently holds.
        return pagedList.value?.map { it.recipe } ?: listOf()
    }

    fun setSearchParams(params: SearchParams) {
        // postValue lets callers use any thread, but searchParams.value only changes once the main
        // thread applies it.
        this._searchParams.postValue(params)
    }

    private fun loadPopularAnnotations() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = recipeApi.getSearchAnnotations()

                _popularAnnotationKinds.postValue(response.data.popularAnnotationKinds)
            } catch (e: Exception) {
                // Failures are only logged, and popularAnnotationKinds then keeps no value.
                ErrorLogger.log(e)
            }
        }
    }

    enum class ListState {
        NORMAL, NO_ITEM
    }

    /**
     * Inner, so the sources it creates can reach the view model's params, scope and LiveData.
     */
    inner class RecipeDataSourceFactory : DataSource.Factory<Int, RecipeItem>() {
        var dataSource: RecipeDataSource? = null
            private set
        override fun create(): DataSource<Int, RecipeItem> {
            val source = RecipeDataSource()
            dataSource = source
            return source
        }
    }

    inner class RecipeDataSource : PageKeyedDataSource<Int, RecipeItem>() {

        /**
         * loadInitial always passes a null previous key, so nothing is ever prepended.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, RecipeItem>
        ) {
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, RecipeItem>
        ) {
            val searchParams = this@RecipeSearchViewModel.searchParams.value ?: run {
                // Without params, paging ends at once with no items.
                callback.onResult(listOf(), null);
                return
            }
            // The callback is invoked later from an IO thread.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = recipeApi.searchRecipes(
                        searchParams.searchQuery,
                        params.key,
                        10,
                        SortOrder.RECOMMENDATION.key,
                        searchParams.keyword,
                        searchParams.filterEnabled,
                        searchParams.sectionId,
                        searchParams.annotationKinds.map { it.id },
                        searchParams.searchType,
                    )

                    // A missing body, data or recipes field yields an empty page.
                    val recipeList = response.body()?.data?.recipes?.map {
                        RecipeItem(it) { recipe ->
                            _recipeItems.postValue(SingleUseHolder(recipe))
                        }
                    } ?: listOf()

                    // For example, key 2 with more pages left becomes 3. A null key stops further
                    // loads.
                    val nextKey = if (response.hasNext()) params.key + 1 else null
                    callback.onResult(recipeList, nextKey)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    // On any exception the error is logged and paging stops, with an empty page.
                    callback.onResult(listOf(), null)
                }
            }
        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, RecipeItem>
        ) {
            val searchParams = this@RecipeSearchViewModel.searchParams.value ?: run {
                // Leaves loadState unchanged when no params have been set yet.
                callback.onResult(listOf(), null, null)
                return
            }

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Always starts from page 1, whatever the requested initial size.
                    val response = recipeApi.searchRecipes(
                        searchParams.searchQuery,
                        1,
                        10,
                        SortOrder.RECOMMENDATION.key,
                        searchParams.keyword,
                        searchParams.filterEnabled,
                        searchParams.sectionId,
                        searchParams.annotationKinds.map { it.id },
                        searchParams.searchType,
                    )

                    val recipeList = response.body()?.data?.recipes?.map {
                        RecipeItem(it) { recipe ->
                            _recipeItems.postValue(SingleUseHolder(recipe))
                        }
                    } ?: listOf()

                    // An empty first page shows NO_ITEM and gives no next key.
                    if (recipeList.isEmpty()) {
                        _loadState.postValue(ListState.NO_ITEM)
                        callback.onResult(listOf(), null, null)
                    } else {
                        _loadState.postValue(ListState.NORMAL)
                        // Key 2 is given without checking for more pages. loadAfter then stops
                        // once the API reports none.
                        callback.onResult(recipeList, null, 2)
                    }
                } catch (e: Exception) {
                    // The error is not logged here. It shows as an empty result.
                    _loadState.postValue(ListState.NO_ITEM)
                    callback.onResult(listOf(), null, null)
                }
            }
        }
    }

    companion object
}
