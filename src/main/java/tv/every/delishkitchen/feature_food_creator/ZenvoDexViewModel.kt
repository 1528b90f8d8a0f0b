/*
 * Backs a screen for one ZenvoDexDto taken from saved state: it shows that DTO at once, fetches
 * its recommended recipes once, and exposes a paged list of its recipes. The nested data source
 * fetches pages of 10 from ZenvoDexApi inside viewModelScope on the main dispatcher. Every recipe
 * is wrapped in ZenvoDexRecipeItem with this ViewModel as listener, so taps come back through
 * onRecipeAction. loadingLiveData is written by both the one-off fetch and the first page load, so
 * the value from whichever finishes last stays.
 */
package tv.every.delishkitchen.feature_food_creator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.ZenvoDexApi
import util.once.SingleUseHolder
import zenvodex.ZenvoDexRecipeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.curation2.RecipeActionListener
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class ZenvoDexViewModel(
  savedStateHandle: SavedStateHandle,
  private val zenvoDexApi: ZenvoDexApi
) : ViewModel(), RecipeActionListener {
  /**
   * checkNotNull throws IllegalStateException when the argument is absent, so the ViewModel cannot
   * be built without it.
   */
  private val zenvoDex: ZenvoDexDto = checkNotNull(savedStateHandle["ARG_FOOD_CREATOR"])
  private val zenvoDexId = zenvoDex.id

  val zenvoDexLiveData = MutableLiveData<ZenvoDexDto>()
  val recommendedRecipesLiveData = MutableLiveData<List<ZenvoDexRecipeItem>?>()
  val loadingLiveData = MutableLiveData<Boolean>()
  val recipeClickEvents = MutableLiveData<SingleUseHolder<RecipeDto>>()
  private val recipesDataSourceFactory =
    ZenvoDexRecipesFactory(zenvoDexApi, zenvoDexId)
  val pagedRecipes: LiveData<PagedList<ZenvoDexRecipeItem>>

  init {
    // The passed DTO is published before any network call, and loadZenvoDex never replaces it; it
    // only fills recommendedRecipesLiveData.
    zenvoDexLiveData.value = zenvoDex
    loadZenvoDex(zenvoDexId)

    val config = PagedList.Config.Builder()
      .setPageSize(5)
      .build()
    // This must stay after the factory property, which is initialized earlier in declaration
    // order.
    pagedRecipes = LivePagedListBuilder(recipesDataSourceFactory, config).build()
  }

  /**
   * The third argument is passed as given.
   */
  private fun createRecipeItem(recipeData: RecipeDto) =
    ZenvoDexRecipeItem(recipeData, this, 1)

  private fun loadZenvoDex(zenvoDexId: Long) {
    viewModelScope.launch(Dispatchers.Main) {
      try {
        val response = zenvoDexApi.getZenvoDex(zenvoDexId)
        // A failed response clears the flag; a successful response with a null body leaves every
        // LiveData untouched.
        if (!response.isSuccessful) {
          loadingLiveData.value = false
          return@launch
        }
        response.body()?.let { zenvoDexDto ->
          recommendedRecipesLiveData.value =
            zenvoDexDto.data.zenvoDex.recommendedRecipes?.map { createRecipeItem(it) }
          loadingLiveData.value = true
        }
      } catch (e: Exception) {
        loadingLiveData.value = false
      }
    }
  }

  override fun onRecipeAction(recipeDto: RecipeDto) {
    // A new holder per tap, so each click event can be taken once.
    recipeClickEvents.value = SingleUseHolder(recipeDto)
  }

  val allRecipes: List<RecipeDto>
    get() {
      // Recommended items come first, then the pages loaded so far, and a missing side counts as
      // empty: 3 recommended plus 10 paged gives 13 entries.
      val recommendRecipes = recommendedRecipesLiveData.value
        ?.flatMap { listOf(it.recipeDto) }
        ?: emptyList()
      return listOf(
        recommendRecipes,
        pagedRecipes.value?.flatMap { listOf(it.recipeDto) } ?: listOf()
      ).flatten()
    }

  /**
   * An inner class, so the data source it creates can use viewModelScope, createRecipeItem and
   * loadingLiveData of the enclosing ViewModel.
   */
  inner class ZenvoDexRecipesFactory(
    private val zenvoDexApi: ZenvoDexApi,
    private val zenvoDexId: Long
  ) : DataSource.Factory<Int, ZenvoDexRecipeItem>() {

    override fun create(): DataSource<Int, ZenvoDexRecipeItem> =
      ZenvoDexRecipesDataSource(zenvoDexApi, zenvoDexId)
  }

  inner class ZenvoDexRecipesDataSource(
    private val zenvoDexApi: ZenvoDexApi,
    private val zenvoDexId: Long
  ) : PageKeyedDataSource<Int, ZenvoDexRecipeItem>() {

    override fun loadInitial(
      params: LoadInitialParams<Int>,
      callback: LoadInitialCallback<Int, ZenvoDexRecipeItem>
    ) {
      // The method returns at once, and the callback runs later from the coroutine.
      viewModelScope.launch(Dispatchers.Main) {
        try {
          val perPage = 10
          val initialPage = 1
          val response =
            zenvoDexApi.getZenvoDexRecipes(zenvoDexId, initialPage, perPage)
          if (!response.isSuccessful) {
            return@launch
          }
          response.body()?.let { zenvoDexRecipesDto ->
            val recipes = zenvoDexRecipesDto.data.recipes
            val recommend = recipes.map { createRecipeItem(it) }
            // No previous key because page 1 is first; the next key is 2 only when hasNextPage
            // reports more.
            callback.onResult(
              recommend,
              null,
              if (ApiErrorParser.hasNextPage(response)) initialPage + 1 else null
            )
            // An empty first page sets the flag to false.
            loadingLiveData.value = recipes.isNotEmpty()
          }
        } catch (e: Exception) {
          loadingLiveData.value = false
        }
      }
    }

    /**
     * Nothing is requested here, so the list only grows forward from page 1.
     */
    override fun loadBefore(
      params: LoadParams<Int>,
      callback: LoadCallback<Int, ZenvoDexRecipeItem>
    ) {
    }

    override fun loadAfter(
      params: LoadParams<Int>,
      callback: LoadCallback<Int, ZenvoDexRecipeItem>
    ) {
      viewModelScope.launch(Dispatchers.Main) {
        try {
          val perPage = 10
          val response =
            zenvoDexApi.getZenvoDexRecipes(zenvoDexId, params.key, perPage)
          if (!response.isSuccessful) {
            return@launch
          }
          response.body()?.let { zenvoDexRecipesDto ->
            val recommend = zenvoDexRecipesDto.data.recipes.map { createRecipeItem(it) }
            callback.onResult(
              recommend,
              if (ApiErrorParser.hasNextPage(response)) params.key + 1 else null
            )
          }
        } catch (e: Exception) {
          // no-op
        }
      }
    }
  }
}
