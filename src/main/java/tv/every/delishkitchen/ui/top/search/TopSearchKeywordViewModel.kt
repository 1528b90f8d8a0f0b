/*
 * Loads two tag lists for search, a category list and a "scene" list, and exposes them, a loading
 * flag and one-shot tap events as LiveData. loadTags requests both lists in parallel on a
 * background dispatcher. It may also fetch premium recipes, depending on a stored setting, and
 * then posts either the combined tag state or a completion event. A fetching flag stops
 * overlapping loads. Pull-to-refresh and reload show the spinner, while loadIfNeeded loads
 * silently until tags first arrive.
 */
package tv.every.delishkitchen.ui.top.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.CategoryApi
import app.api.RecipeApi
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.curation2.CategoryListener
import app.history2.SettingsStore
import app.search.SearchCategoryAdapter
import tv.every.delishkitchen.core.model.search.CategoryDto
import util.ScreenUtils

class TopSearchKeywordViewModel(
    application: Application,
    private val categoryApi: CategoryApi,
    private val recipeApi: RecipeApi,
    private val abTestPreference: SettingsStore
) : AndroidViewModel(application),
    SwipeRefreshLayout.OnRefreshListener,
    CategoryListener {

    /**
     * Set before the coroutine starts and cleared in finally, so a second loadTags call during a
     * fetch returns at once, and a failure cannot leave it stuck.
     */
    private var isFetching: Boolean = false
    /**
     * Becomes true only when both lists came back non-empty, so after an empty or failed result
     * loadIfNeeded will try again.
     */
    private var hasLoadedTags: Boolean = false
    /**
     * Computed once from ScreenUtils.isTablet and passed into every SearchTrendState.
     */
    private val isPremium: Boolean = ScreenUtils.isTablet(getApplication<Application>())

    /**
     * The first element of the Pair is always 0L and the second is the category id.
     */
    val categoryClicks = MutableLiveData<SingleUseHolder<Pair<Long, Long>>>()
    val premiumCategoryClicks = MutableLiveData<SingleUseHolder<Triple<Long, Long, Boolean>>>()
    val refreshEvents = MutableLiveData<SingleUseHolder<Unit>>()
    private val resetEventsMutable = MutableLiveData<SingleUseHolder<Unit>>()
    val resetEvents: LiveData<SingleUseHolder<Unit>> = resetEventsMutable
    private val premiumRecipesMutable = MutableLiveData<Any>()
    val premiumRecipes: LiveData<Any>
        get() = premiumRecipesMutable
    /**
     * Retrying only posts a reset event for observers and does not call loadTags itself.
     */
    val retryAction: () -> Unit = { resetEventsMutable.postValue(SingleUseHolder(Unit)) }
    val tagResults = MutableLiveData<SearchCategoryAdapter.SearchTrendState>()
    val completionEvents = MutableLiveData<Unit>()
    val loadingState = MutableLiveData<Boolean>().apply { postValue(false) }

    fun reload() {
        loadTags(true)
    }

    override fun onClearCategories() {
        refreshEvents.postValue(SingleUseHolder(Unit))
    }

    override fun onCategoryShow(categoryDto: CategoryDto) {
        categoryClicks.postValue(SingleUseHolder(Pair(0L, categoryDto.id)))
    }

    override fun onRefresh() {
        reload()
    }

    fun loadTags(withLoading: Boolean = false) {
        if (isFetching) return
        isFetching = true
        if (withLoading) loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                coroutineScope {
                    // Both requests start before either await, so they run at the same time; if
                    // one throws, coroutineScope cancels the other and the catch below runs.
                    val categoriesDeferred = async { categoryApi.getCategories(2) }
                    val sceneDeferred = async { categoryApi.getCategoriesByType("scene", 2) }
                    val categories = categoriesDeferred.await()
                    val scene = sceneDeferred.await()

                    // Premium recipes are only fetched for the "test1" A/B pattern
                    if (abTestPreference.getPremiumAddPremiumRecipeCarouselOnCategorySearch() == "test1") {
                        // Awaited at once, so this runs after the tag calls; a null body posts
                        // nothing and premiumRecipes keeps its old value.
                        val premiumRecipesDeferred = async { recipeApi.getPremiumRecipes("diet") }
                        val premiumRecipeDto = premiumRecipesDeferred.await()
                        premiumRecipeDto.body()?.let {
                            premiumRecipesMutable.postValue(it.data)
                        }
                    }

                    val categoryResults = categories.data.tags
                    val sceneResults = scene.data.tags
                    // For example, 5 category tags with 0 scene tags post only completionEvents
                    // and leave hasLoadedTags false.
                    if (categoryResults.isNotEmpty() && sceneResults.isNotEmpty()) {
                        hasLoadedTags = true
                        tagResults.postValue(
                            SearchCategoryAdapter.SearchTrendState(
                                categoryResults,
                                sceneResults,
                                isPremium
                            )
                        )
                    } else {
                        completionEvents.postValue(Unit)
                    }
                }
            } catch (e: Exception) {
                // Observers get the same completion signal for a failure as for an empty result.
                completionEvents.postValue(Unit)
            } finally {
                isFetching = false
                loadingState.postValue(false)
            }
        }
    }

    fun loadIfNeeded() {
        if (!hasLoadedTags && !isFetching) loadTags()
    }

    override fun onCategorySelect(categoryDto: CategoryDto) {
        // The third value is the category's own isPremium flag.
        premiumCategoryClicks.postValue(
            SingleUseHolder(Triple(0L, categoryDto.id, categoryDto.isPremium))
        )
    }

    companion object
}
