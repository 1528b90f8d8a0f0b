/*
 * Holds the state of a recipe search screen: the popular annotation kinds fetched from the API,
 * the current sort type and the current SearchParams. Construction starts the annotation fetch,
 * then seeds the sort type and default params from the constructor arguments. The params feed
 * buildAnnotationsQuery, which encodes them as a length-limited JSON string, and hasActiveFilter,
 * which reports whether they are active.
 */
package app.recipe.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import app.core.JsonUtils
import app.history2.SettingsStore
import app.menu.SearchSource
import app.menu.ThresholdLevel
import app.search.filter.SearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import logging.ErrorLogger

class RecipeAnnotationsViewModel(
    private val recipeApi: RecipeApi,
    private val sortType: String,
    private val searchKeyword: String,
    private val sourceType: SearchSource,
    private val abTestPreference: SettingsStore
) : ViewModel() {

    private val annotations = MutableLiveData<List<RecipeAnnotationKindDto>>()
    private val _sortTypeState = MutableLiveData<String>()
    private val _searchParamsState = MutableLiveData<SearchParams>()

    /**
     * All values are set with postValue, so getSearchParamsState().value stays null until the main
     * thread applies the post. Until then, buildAnnotationsQuery returns an empty string.
     */
    init {
        fetchAnnotations()
        setSortType(sortType)
        setSearchParams(
            SearchParams(
                searchQuery = searchKeyword,
                keyword = "",
                filterEnabled = true,
                sectionId = ThresholdLevel.NONE.value,
                annotationKinds = listOf(),
                searchType = sourceType.id
            )
        )
    }

    fun getAnnotations(): LiveData<List<RecipeAnnotationKindDto>> = annotations
    fun getSortTypeState(): MutableLiveData<String> = _sortTypeState
    fun getSearchParamsState(): LiveData<SearchParams> = _searchParamsState

    private fun fetchAnnotations() {
        // This runs on Dispatchers.IO, which is why postValue is used. If the fetch fails,
        // annotations is never set and observers receive nothing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = recipeApi.getSearchAnnotations()
                annotations.postValue(response.data.popularAnnotationKinds)
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    private fun setSortType(sortType: String) {
        // Posts nothing when the value matches the one currently held. A null current value never
        // equals the non-null sortType.
        if (sortType == getSortTypeState().value) {
            return
        }
        _sortTypeState.postValue(sortType)
    }

    /**
     * Maps the params to the keys q, m, e, c and a (annotation ids only) and returns the JSON when
     * it is at most 100 characters. For example, a 150-character query pushes the JSON past 100,
     * so the fallback keeps only q with the query's first 92 characters.
     */
    fun buildAnnotationsQuery(): String {
        val searchParams = getSearchParamsState().value ?: return ""

        val paramsMap = mapOf(
            "q" to searchParams.searchQuery,
            "m" to searchParams.keyword,
            "e" to searchParams.searchType,
            "c" to searchParams.sectionId,
            "a" to searchParams.annotationKinds.map { it.id }
        )

        val jsonQuery = JsonUtils.INSTANCE.toJson(paramsMap)
        if (jsonQuery.length <= 100) {
            return jsonQuery
        }

        // 長すぎる場合は切り詰めたキーワードのみを使う
        val truncatedKeyword = searchParams.searchQuery.take(92)
        val truncatedParamsMap = mapOf("q" to truncatedKeyword)

        return JsonUtils.INSTANCE.toJson(truncatedParamsMap)
    }

    fun hasActiveFilter(): Boolean {
        // Returns false while no params are set; otherwise it returns the result of
        // SearchParams.isActive.
        return getSearchParamsState().value?.isActive() == true
    }

    /**
     * Replaces the whole params object; observers receive it once the post reaches the main
     * thread.
     */
    fun setSearchParams(params: SearchParams) {
        _searchParamsState.postValue(params)
    }

    companion object
}
