/*
 * Backs a paged favorites list: LivePagedListBuilder pulls data sources from the inner factory,
 * and each source calls FavoriteRepository.searchRecipes on Dispatchers.IO with the current query,
 * timestamp and stored filter preference. Recipe clicks become single-use events. Changing the
 * query or filter invalidates the latest source, so the pager builds a fresh one that reads the
 * new values.
 */
package app.favorite4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.history2.CommonPrefs
import favorite.ListItem
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import tv.every.delishkitchen.repos.FavoriteRepository
import logging.ErrorLogger
import util.once.SingleUseHolder

class FavoriteViewModel constructor(
  favoriteRepository: FavoriteRepository,
  private val commonPreference: CommonPrefs,
  private val timestamp: Long,
  val showHeader: Boolean
) : ViewModel(), RecipeOnColumnListItemView.RecipeClickListener {

  val openRecipeEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
  val maintenanceEvent = MutableLiveData<SingleUseHolder<Unit>>()
  /**
   * Sources read this when they load, so a new value applies only after invalidation; null is sent
   * as an empty string.
   */
  private var query: String? = null
  val pagedList: LiveData<PagedList<ListItem>>
  private val dataSourceFactory: FavoriteDataSourceFactory

  init {
    val builder = PagedList.Config.Builder()
    // This page size configures the pager only; both loads ask the repository for 10 recipes per
    // call.
    builder.setPageSize(5)
    val config = builder
      .build()
    dataSourceFactory = FavoriteDataSourceFactory(favoriteRepository)
    pagedList = LivePagedListBuilder(dataSourceFactory, config)
      .build()
  }


  /**
   * postValue lets this run off the main thread; a recipe under maintenance raises
   * maintenanceEvent instead of opening.
   */
  override fun onRecipeClick(recipe: RecipeDto) {
    if (recipe.isStateMaintenunce) {
      maintenanceEvent.postValue(SingleUseHolder(Unit))
    } else {
      openRecipeEvent.postValue(SingleUseHolder(recipe))
    }
  }

  /**
   * Covers only rows already loaded: header and EmptyItem rows drop out by type, and recipes with
   * isFavoriteVisible false are excluded; empty before the first load.
   */
  val favoriteRecipes: List<RecipeDto>
    get() = pagedList.value
      ?.filterIsInstance<RecipeSelectedAction>()
      ?.map { it.recipe }
      ?.filter { it.isFavoriteVisible }
      .orEmpty()

  /**
   * Null when no source has been published yet; create uses postValue, so the published source can
   * lag behind the one just created.
   */
  fun invalidateDataSource(): Unit? {
    return dataSourceFactory.sourceLiveData.value?.invalidate()
  }

  fun setFavoriteVisible(visible: Boolean) {
    // Skips the reload when the stored preference already matches the requested state.
    if (commonPreference.isMyRecipeUngroupedFilterEnabled == visible) return
    commonPreference.isMyRecipeUngroupedFilterEnabled = visible
    invalidateDataSource()
  }

  fun setQuery(query: String) {
    this.query = query
    invalidateDataSource()
  }

  inner class FavoriteDataSourceFactory(private val favoriteRepository: FavoriteRepository) :
    DataSource.Factory<Int, ListItem>() {
    val sourceLiveData = MutableLiveData<FavoriteDataSource>()

    override fun create(): DataSource<Int, ListItem> {
      val source = FavoriteDataSource(favoriteRepository)
      sourceLiveData.postValue(source)
      return source
    }
  }

  inner class FavoriteDataSource(private val favoriteRepository: FavoriteRepository) :
    PageKeyedDataSource<Int, ListItem>() {

    override fun loadInitial(
      params: LoadInitialParams<Int>,
      callback: LoadInitialCallback<Int, ListItem>
    ) {
      // Read once before launching, so the header toggle and the request use the same value.
      val favoriteVisible = commonPreference.isMyRecipeUngroupedFilterEnabled
      // What a load without results shows: the optional header and one EmptyItem, with no page keys.
      val emptyPage = (if (showHeader) listOf(ToggleAction(favoriteVisible)) else emptyList()) + listOf(EmptyItem.INSTANCE)
      viewModelScope.launch(Dispatchers.IO) {
        try {
          val response = favoriteRepository.searchRecipes(
            query ?: "",
            1,
            10,
            favoriteVisible,
            timestamp
          )
          if (!response.isSuccessful) {

            callback.onResult(emptyPage, null, null)
            return@launch
          }
          response.body()?.let {
            // With no recipes, a single EmptyItem follows the optional header, so a successful
            // empty result looks the same as emptyPage.
            val items = (if (showHeader) listOf(ToggleAction(favoriteVisible)) else emptyList()) + (
              it.data.recipes.map { recipe ->
                RecipeSelectedAction(recipe)
              }.takeIf(List<RecipeSelectedAction>::isNotEmpty) ?: listOf(EmptyItem.INSTANCE))
            // The first request is page 1, so the next key is 2 when hasNextPage accepts the
            // response; null stops further loadAfter calls.
            val adjacentPageKey = response.takeIf(ApiErrorParser::hasNextPage)?.let { 2 }
            callback.onResult(
              items,
              null,
              adjacentPageKey
            )
          } ?: callback.onResult(emptyPage, null, null)
        } catch (e: Exception) {
          // Any exception still answers the callback with emptyPage, so the initial load
          // completes.
          ErrorLogger.e(e, "error.")
          callback.onResult(emptyPage, null, null)
        }
      }
    }

    override fun loadBefore(
      params: LoadParams<Int>,
      callback: LoadCallback<Int, ListItem>
    ) {
    }

    override fun loadAfter(
      params: LoadParams<Int>,
      callback: LoadCallback<Int, ListItem>
    ) {
      val favoriteVisible = commonPreference.isMyRecipeUngroupedFilterEnabled
      viewModelScope.launch(Dispatchers.IO) {
        try {
          val response = favoriteRepository.searchRecipes(
            query ?: "",
            params.key,
            10,
            favoriteVisible,
            timestamp
          )
          if (!response.isSuccessful) {
            // A failed response ends appending by passing no next key.
            callback.onResult(emptyList(), null)
            return@launch
          }
          response.body()?.let {
            callback.onResult(
              it.data.recipes.map { recipe ->
                RecipeSelectedAction(recipe)
              },
              if (response.takeIf(ApiErrorParser::hasNextPage) != null) {
                // Example: after page 3 with more pages available, the next request uses key 4.
                params.key + 1
              } else {
                null
              }
            )
          }
        } catch (e: Exception) {
          ErrorLogger.e(e, "error.")
        }
      }
    }

  }

  companion object
}
