/*
 * Pages recipe search results for a custom meal menu screen, with the search set by whatever
 * SearchParams value is last posted through updateSearchParams. Each non-null value invalidates
 * the latest data source, so the paged list gets a fresh RecipeDataSource from the factory. That
 * source reads the current params, fetches page 1 and then later pages by key. Tapping a card
 * posts a single-use selection event, and listState reports whether the first page came back empty
 * or failed. Popular annotation kinds are fetched once, when the view model is built.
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
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.ui.recipesearch.wordsearch.CustomMealMenuWordSearchTabletFragment.RecipeCardItem
import logging.ErrorLogger
import util.once.SingleUseHolder

class CustomMealMenuViewModel(
  private val recipeApi: RecipeApi
) : ViewModel() {

  private val annotationKinds = MutableLiveData<List<RecipeAnnotationKindDto>>()
  private val recipeSelectedEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
  private val searchParams = MutableLiveData<SearchParams>()
  /**
   * Only loadInitial changes this value: it becomes NO_ITEM on an empty result or on any
   * exception, and NORMAL otherwise.
   */
  private val listState = MutableLiveData(ListState.NORMAL)

  private val dataSourceFactory = RecipeDataSourceFactory()
  /**
   * The builder asks the factory for a new source each time the current one is invalidated.
   */
  private val pagedList: LiveData<PagedList<RecipeCardItem>> =
      LivePagedListBuilder(dataSourceFactory, PagedList.Config.Builder().setPageSize(6).build()).build()

  inner class RecipeDataSource : PageKeyedDataSource<Int, RecipeCardItem>() {

    override fun loadInitial(
      params: LoadInitialParams<Int>,
      callback: LoadInitialCallback<Int, RecipeCardItem>
    ) {
      // With no params yet, the initial load resolves empty with no next key, so no page is
      // requested until an invalidation follows.
      val params = searchParams.value ?: run {
        callback.onResult(emptyList(), null, null)
        return
      }

      // The callback is invoked from the IO coroutine, so loadInitial returns before any results
      // arrive.
      viewModelScope.launch(Dispatchers.IO) {
        try {
          // The first request is always page 1 with 10 items, sorted by recommendation, and
          // annotation kinds are sent as their ids.
          val recipeResponse = recipeApi.searchRecipes(
              params.searchQuery,
              1,
              10,
              SortOrder.RECOMMENDATION.key,
              params.keyword,
              params.filterEnabled,
              params.sectionId,
              params.annotationKinds.map { annotationKind -> annotationKind.id },
              params.searchType
          )
          // A missing body, data or recipe list collapses to an empty list and so leads to NO_ITEM
          // below. Each card's listener wraps the tapped recipe in a SingleUseHolder so that an
          // observer handles it once.
          val recipes = recipeResponse.body()?.data?.recipes
              ?.map { recipe ->
                RecipeCardItem(recipe, listener = { selectedRecipe ->
                  recipeSelectedEvent.postValue(SingleUseHolder(selectedRecipe))
                })
              }.orEmpty()

          when {
            recipes.isEmpty() -> {
              listState.postValue(ListState.NO_ITEM)
              callback.onResult(emptyList(), null, null)
            }
            else -> {
              listState.postValue(ListState.NORMAL)
              // A non-empty first page always offers key 2, and loadAfter decides whether paging
              // goes on. For example, if page 1 returns 10 items, key 2 is fetched next, and key 3
              // is fetched only if that response reports a next page.
              callback.onResult(recipes, null, 2)
            }
          }
        } catch (e: Exception) {
          // A failed request looks the same to the screen as a search with no results.
          listState.postValue(ListState.NO_ITEM)
          callback.onResult(emptyList(), null, null)
        }
      }
    }

    override fun loadBefore(
      params: LoadParams<Int>,
      callback: LoadCallback<Int, RecipeCardItem>
    ) {
    }


    override fun loadAfter(
      params: LoadParams<Int>,
      callback: LoadCallback<Int, RecipeCardItem>
    ) {
      // The params are read at load time, so later pages use whatever search is current when they
      // are requested.
      val searchParams = searchParams.value ?: run {
        callback.onResult(emptyList(), null)
        return
      }

      viewModelScope.launch(Dispatchers.IO) {
        try {
          val recipeResponse = recipeApi.searchRecipes(
              searchParams.searchQuery,
              params.key,
              10,
              SortOrder.RECOMMENDATION.key,
              searchParams.keyword,
              searchParams.filterEnabled,
              searchParams.sectionId,
              searchParams.annotationKinds.map { annotationKind -> annotationKind.id },
              searchParams.searchType
          )
          val recipes = recipeResponse.body()?.data?.recipes
              ?.map { recipe ->
                RecipeCardItem(recipe, listener = { selectedRecipe ->
                  recipeSelectedEvent.postValue(SingleUseHolder(selectedRecipe))
                })
              }.orEmpty()

          // Paging ends when hasNextPage is false. listState is not touched here, so an empty
          // later page leaves it unchanged.
          callback.onResult(
              recipes,
              if (ApiErrorParser.hasNextPage(recipeResponse)) params.key + 1 else null
          )
        } catch (e: Exception) {
          // A failed later page just ends paging and leaves the items already loaded in place.
          callback.onResult(emptyList(), null)
        }
      }
    }
  }

  inner class RecipeDataSourceFactory : DataSource.Factory<Int, RecipeCardItem>() {

    /**
     * Only the most recently created source is kept, so invalidation reaches the one currently
     * feeding the list.
     */
    private var source: RecipeDataSource? = null

    override fun create(): DataSource<Int, RecipeCardItem> {
      val newSource = RecipeDataSource()
      source = newSource
      return newSource
    }

    fun getLatestSource(): RecipeDataSource? {
      return source
    }
  }

  init {
    loadAnnotationKinds()
    // Invalidating makes the paged list build a new source whose loadInitial reads the new params.
    // If no source exists yet, nothing is invalidated, and the first source reads the params
    // itself.
    searchParams.observeForever {
      if (it == null) return@observeForever
      dataSourceFactory.getLatestSource()?.invalidate()
    }
  }

  private fun loadAnnotationKinds() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        annotationKinds.postValue(
            recipeApi.getSearchAnnotations()
                .data
                .popularAnnotationKinds
        )
      } catch (e: Exception) {
        // On failure annotationKinds stays unset and the error is only logged.
        ErrorLogger.d(e)
      }
    }
  }

  fun getAnnotationKinds(): LiveData<List<RecipeAnnotationKindDto>> {
    return annotationKinds
  }

  fun getRecipeSelectedEvent(): LiveData<SingleUseHolder<RecipeDto>> {
    return recipeSelectedEvent
  }

  /**
   * Only items already loaded are included, and the result is empty before any list exists.
   */
  fun getCurrentItems(): List<RecipeDto> =
      pagedList.value?.map { it.recipe }.orEmpty()

  fun getSearchParams(): LiveData<SearchParams> = searchParams

  fun getPagedList(): LiveData<PagedList<RecipeCardItem>> = pagedList

  fun getListState(): LiveData<ListState> = listState

  fun updateSearchParams(newSearchParams: SearchParams) {
    // postValue may be called from any thread, and the observer in init runs once the value is
    // delivered on the main thread.
    searchParams.postValue(newSearchParams)
  }

  enum class ListState {
    NORMAL,
    NO_ITEM
  }

}
