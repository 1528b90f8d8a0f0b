/*
 * Pages through the user's recipe view history and turns recipe clicks into events. The factory
 * makes a new data source for each paging generation and publishes it, so loadState follows the
 * current source and retry can invalidate it. Each source loads in viewModelScope on the IO
 * dispatcher: it fetches a batch of history entries by offset, then resolves them into recipes
 * through the repository.
 */
package recipe.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.RecipeRepository
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import logging.ErrorLogger

class RecipeFeedViewModel(recipeRepository: RecipeRepository) : ViewModel(),
        RecipeOnColumnListItemView.RecipeClickListener {

    companion object {
        /**
         * Page size given to the PagedList config.
         */
        private const val PER_PAGE = 5
        /**
         * History entries requested per call, and the step between page keys.
         */
        private const val FETCH_COUNT = 10
    }

    val openRecipeEvents = MutableLiveData<SingleUseHolder<RecipeDto>>()

    val maintenanceEvents = MutableLiveData<SingleUseHolder<Unit>>()

    private val dataSourceFactory = RecipeDataSourceFactory(recipeRepository)

    /**
     * switchMap rebinds to the newest data source's loadState each time the factory publishes one,
     * so observers keep getting updates after a retry.
     */
    val loadState = dataSourceFactory.dataSourceLiveData.switchMap { it.loadState }

    val recipePages: LiveData<PagedList<RecipeDto>> =
            LivePagedListBuilder(dataSourceFactory,
                    PagedList.Config.Builder()
                            .setPageSize(PER_PAGE)
                            .build()).build()

    /**
     * Flattens the currently loaded list into a plain list, or returns an empty list before the
     * first list exists.
     */
    fun getRecipes2(): List<RecipeDto> {
        return recipePages.value?.flatMap { listOf(it as RecipeDto) } ?: emptyList()
    }

    override fun onRecipeClick(recipe: RecipeDto) {
        // Recipes in maintenance state raise a maintenance event instead of an open event.
        if (recipe.isStateMaintenunce) {
            maintenanceEvents.postValue(SingleUseHolder(Unit))
        } else {
            openRecipeEvents.postValue(SingleUseHolder(recipe))
        }
    }

    /**
     * Returns null when no data source has been created yet; otherwise invalidation makes the
     * paged list builder call create for a fresh source.
     */
    fun retry(): Unit? {
        val dataSource = dataSourceFactory.dataSourceLiveData.value
        return dataSource?.invalidate()
    }

    inner class RecipeDataSourceFactory(private val repository: RecipeRepository) :
            DataSource.Factory<Int, RecipeDto>() {
        val dataSourceLiveData = MutableLiveData<RecipeDataSource>()

        override fun create(): DataSource<Int, RecipeDto> {
            return RecipeDataSource(repository).also {
                // postValue lets create publish the source from a non-main thread.
                dataSourceLiveData.postValue(it)
            }
        }
    }

    inner class RecipeDataSource(private val repository: RecipeRepository) :
            PageKeyedDataSource<Int, RecipeDto>() {
        // Whether the initial load returned any recipes; false when it failed.
        val loadState = MutableLiveData<Boolean>()

        override fun loadInitial(params: LoadInitialParams<Int>,
                callback: LoadInitialCallback<Int, RecipeDto>) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A null history ends the initial load as failed, without delivering results.
                    val feed = repository.getRecipeViewHistory(FETCH_COUNT, 0) ?: run {
                        loadState.postValue(false)
                        return@launch
                    }

                    val recipes = repository.getRecipes(feed).data.recipes
                    // Null previous key, and FETCH_COUNT (10) as the offset for the first
                    // loadAfter.
                    callback.onResult(recipes, null, FETCH_COUNT)

                    loadState.postValue(recipes.isNotEmpty())
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                    loadState.postValue(false)
                }
            }
        }

        override fun loadAfter(params: LoadParams<Int>,
                callback: LoadCallback<Int, RecipeDto>) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Key 10 requests entries from offset 10 and passes 20 as the next key.
                    val feed = repository.getRecipeViewHistory(FETCH_COUNT, params.key)
                            ?: return@launch

                    // Returns without calling the callback when the history is null or empty.
                    if (feed.isEmpty()) return@launch
                    val response = repository.getRecipes(feed)

                    callback.onResult(response.data.recipes, params.key + FETCH_COUNT)
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                }
            }
        }

        override fun loadBefore(params: LoadParams<Int>,
                callback: LoadCallback<Int, RecipeDto>) {
        }
    }
}
