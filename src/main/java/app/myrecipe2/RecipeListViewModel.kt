/*
 * Drives a saved-recipes screen made of four lists: favorite groups, favorite recipes, ixdaLin and
 * recently viewed recipes. refreshAll starts three independent coroutines and a history load; each
 * posts its list to its own LiveData, and failures post an ErrorMessage id to messages. Every list
 * item is built with this ViewModel as its MyRecipeListener. Item callbacks either post a refresh
 * event for the view to act on, or post a recipeSelection event that carries the clicked recipe
 * together with the list currently shown in its section. Recipes in maintenance state post
 * maintenanceEvent instead of a selection.
 */
package app.myrecipe2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.UserApi
import app.dashboard.items.FavoriteGroupItem
import app.dashboard.items.RecipeCardItem
import app.dashboard.items.RecipeVideoItem
import app.dashboard.items.VideoRecipeItem
import app.repository.RecipeRepository
import app.res.ErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class RecipeListViewModel(
    private val favoriteApi: FavoriteApi,
    private val recipeApi: RecipeApi,
    private val userApi: UserApi,
    private val recipeRepository: RecipeRepository,
) : ViewModel(), MyRecipeListener {
    /**
     * Set by refreshAll to the last index of the unfiltered group list, or to 0 after a non-HTTP
     * failure.
     */
    private var favoriteGroupIndex = 0
    /**
     * Total reported by the X-Page-Total-Count response header; it is 0 when the header is absent
     * or unparseable, or when the load fails.
     */
    private var ixdaLinTotalCount = 0

    /**
     * Each list is replaced as a whole by postValue, so it can be written from IO coroutines.
     */
    val favoriteGroups2 = MutableLiveData<List<FavoriteGroupItem>>()
    val favoriteRecipes = MutableLiveData<List<VideoRecipeItem>>()
    val ixdaLin = MutableLiveData<List<RecipeVideoItem>>()
    val historyRecipes = MutableLiveData<List<RecipeCardItem>>()

    private val _firstGroupRecipeCount = MutableLiveData<Int>()
    val firstGroupRecipeCount: LiveData<Int>
        get() = _firstGroupRecipeCount
    /**
     * Carries ErrorMessage ids, each wrapped in a new SingleUseHolder per post.
     */
    val messages = MutableLiveData<SingleUseHolder<Int>>()
    val cookedRefreshEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val historyRefreshEvent: MutableLiveData<SingleUseHolder<Unit>> = MutableLiveData()
    val favoriteRecipesRefreshEvent = MutableLiveData<SingleUseHolder<Unit>>()

    val favoriteGroupsRefreshEvent: MutableLiveData<SingleUseHolder<Unit>> = MutableLiveData()

    val selectedFavoriteGroup: MutableLiveData<SingleUseHolder<FavoriteGroupDto>> = MutableLiveData()
    val recipeSelection: MutableLiveData<SingleUseHolder<CustomMealMenuOpenRecipeEvent>> = MutableLiveData()
    val maintenanceEvent = MutableLiveData<SingleUseHolder<Unit>>()

    /**
     * Set true when refreshAll starts; each of its three loads posts false when it ends, so the
     * first load to finish clears the flag.
     */
    val loading = MutableLiveData(false)

    private fun toFavoriteRecipeItems(list: List<RecipeDto> = emptyList()): List<VideoRecipeItem> {
        return list.map { VideoRecipeItem(it, this) }
    }

    private fun toCookedRecipeItems(list: List<RecipeDto> = emptyList()): List<RecipeVideoItem> {
        return list.map { RecipeVideoItem(it, this) }
    }

    // Skips the group with id 0 and keeps at most 10 groups.
    private fun toFavoriteGroupItems(list: List<FavoriteGroupDto> = emptyList()): List<FavoriteGroupItem> {
        // Filtering runs before take, so the id-0 group never uses one of the 10 slots; for
        // example, 12 groups including id 0 become 11 and then 10.
        return list.filter { it.groupId != 0L }.take(10)
            .map { FavoriteGroupItem(it, this) }
    }

    override fun refreshIxdaLin() {
        cookedRefreshEvent.postValue(SingleUseHolder(Unit))
    }

    override fun refreshFavoriteGroups() {
        favoriteGroupsRefreshEvent.postValue(SingleUseHolder(Unit))
    }

    override fun onFavoriteRecipeClick(recipeDto: RecipeDto) {
        if (recipeDto.isStateMaintenunce) {
            maintenanceEvent.postValue(SingleUseHolder(Unit))
            return
        }
        // Snapshot of the section's current list; it is empty if nothing has been posted yet.
        val favoriteRecipes = favoriteRecipes.value?.map { it.recipeDto } ?: emptyList()
        recipeSelection.postValue(
            SingleUseHolder(
                CustomMealMenuOpenRecipeEvent(
                    recipeDto, favoriteRecipes, MyRecipeSection.FAVORITE_RECIPE
                )
            )
        )
    }

    override fun onFavoriteGroupClick(dto: FavoriteGroupDto?) {
        // A null group is ignored and posts no event.
        if (dto != null) {
            selectedFavoriteGroup.postValue(SingleUseHolder(dto))
        }
    }

    override fun onHistoryRecipeClick(recipeDto: RecipeDto) {
        if (recipeDto.isStateMaintenunce) {
            maintenanceEvent.postValue(SingleUseHolder(Unit))
            return
        }
        val recentRecipes = historyRecipes.value?.map { it.recipe } ?: emptyList()
        recipeSelection.postValue(
            SingleUseHolder(
                CustomMealMenuOpenRecipeEvent(
                    recipeDto, recentRecipes, MyRecipeSection.RECIPE_VIEWED_HISTORY
                )
            )
        )
    }

    override fun refreshHistory() {
        historyRefreshEvent.postValue(SingleUseHolder(Unit))
    }

    override fun onCookedRecipeClick(recipeDto: RecipeDto) {
        if (recipeDto.isStateMaintenunce) {
            maintenanceEvent.postValue(SingleUseHolder(Unit))
            return
        }
        // The local name shadows the property, and the right-hand side still reads the LiveData.
        val ixdaLin = ixdaLin.value?.map { it.recipe } ?: emptyList()
        recipeSelection.postValue(
            SingleUseHolder(
                CustomMealMenuOpenRecipeEvent(
                    recipeDto, ixdaLin, MyRecipeSection.COOKED_RECIPE
                )
            )
        )
    }

    fun loadHistoryRecipes() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Reads the first 10 viewed recipe ids. A null or empty result returns early,
                // leaving historyRecipes unchanged and posting no message.
                val ids = recipeRepository.getRecipeViewHistory(
                    limit = 10,
                    offset = 0
                ) ?: return@launch
                if (ids.isEmpty()) return@launch

                // Fetches the details for all ids in a single call.
                val dto = recipeRepository.getRecipes(ids)
                    .data.recipes
                historyRecipes.postValue(dto.map {
                    RecipeCardItem(it, this@RecipeListViewModel)
                })
            } catch (e: Exception) {
                // Any exception from either call ends here, and historyRecipes keeps its previous
                // value.
                messages.postValue(SingleUseHolder(ErrorMessage.HISTORY_LOAD_ERROR))
            }
        }
    }

    override fun refreshFavoriteRecipes() {
        favoriteRecipesRefreshEvent.postValue(SingleUseHolder(Unit))
    }

    fun refreshAll() {
        // Posted before the coroutines launch, so the true value is queued ahead of any false they
        // post.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When the call is unsuccessful, body() is null and nothing is posted.
                val favoriteGroups = favoriteApi.getFavoriteGroups(true, true).body()
                if (favoriteGroups != null) {
                    val groups = favoriteGroups.data.favoriteGroups
                    this@RecipeListViewModel.favoriteGroups2.postValue(
                        toFavoriteGroupItems(groups)
                    )
                    // Uses the size before filtering, so it can differ from the number of items
                    // shown.
                    favoriteGroupIndex = groups.size - 1
                    // Taken from the first group in the raw response, which may be the id-0 group
                    // that toFavoriteGroupItems drops.
                    _firstGroupRecipeCount.postValue(groups[0].recipeCount)
                }
            } catch (e: HttpException) {
                // A 404 stays silent and leaves the groups list as it was.
                if (e.code() != 404) {
                    messages.postValue(SingleUseHolder(ErrorMessage.FAVORITE_LOAD_ERROR))
                }
            } catch (e: Exception) {
                // Any other failure clears the list so the view shows no groups.
                favoriteGroups2.postValue(toFavoriteGroupItems())
                favoriteGroupIndex = 0
                messages.postValue(SingleUseHolder(ErrorMessage.FAVORITE_LOAD_ERROR))
            } finally {
                loading.postValue(false)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = favoriteApi.getFavoriteRecipes(0L, 0, 10, true)
                if (response.isSuccessful) {
                    response.body()?.let { result ->
                        this@RecipeListViewModel.favoriteRecipes.postValue(
                            toFavoriteRecipeItems(result.data.recipes)
                        )
                    }
                } else {
                    // A non-success response resets the count and clears the list, unlike a thrown
                    // 404, which changes nothing.
                    _firstGroupRecipeCount.postValue(0)
                    this@RecipeListViewModel.favoriteRecipes.postValue(
                        toFavoriteRecipeItems()
                    )
                    messages.postValue(SingleUseHolder(ErrorMessage.FAVORITE_LOAD_ERROR))
                }
            } catch (e: HttpException) {
                if (e.code() != 404) {
                    messages.postValue(SingleUseHolder(ErrorMessage.FAVORITE_LOAD_ERROR))
                }
            } catch (e: Exception) {
                _firstGroupRecipeCount.postValue(0)
                this@RecipeListViewModel.favoriteRecipes.postValue(
                    toFavoriteRecipeItems()
                )
                messages.postValue(SingleUseHolder(ErrorMessage.FAVORITE_LOAD_ERROR))
            } finally {
                loading.postValue(false)
            }
        }
        // Starts on the main dispatcher and switches to IO only for the network call; runCatching
        // turns a thrown exception into a failure result.
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    userApi.getIxdaLin(1, 10)
                }
            }
            result.onSuccess { response ->
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with a null body changes neither the list nor the
                    // count, but still clears loading below.
                    if (body != null) {
                        ixdaLin.postValue(toCookedRecipeItems(body.data))
                        // For example, a header value of "25" gives 25, while a missing or
                        // non-numeric header gives 0.
                        ixdaLinTotalCount =
                            response.headers()["X-Page-Total-Count"]?.toIntOrNull() ?: 0
                    }
                } else {
                    ixdaLin.postValue(toCookedRecipeItems())
                    ixdaLinTotalCount = 0
                }
                loading.postValue(false)
            }
            // Logs the error, clears the list, resets the count and reports COOKED_LOAD_ERROR.
            result.onFailure {
                ErrorLogger.e(it, "error.")
                loading.postValue(false)
                ixdaLin.postValue(toCookedRecipeItems())
                ixdaLinTotalCount = 0
                messages.postValue(SingleUseHolder(ErrorMessage.COOKED_LOAD_ERROR))
            }
        }
        // History loads in its own coroutine and never touches loading.
        loadHistoryRecipes()
    }

    companion object {
    }
}
