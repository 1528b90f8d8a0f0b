/*
 * Holds the state of a recipe search filter screen and keeps a matching-recipe count up to date as
 * that state changes. The filter values live in LiveData fields seeded from the initial
 * SearchParams. Every change to the query, keyword, filter flag, section or annotations re-runs
 * loadRecipeCount, which debounces and cancels earlier requests. submitSearch packages the current
 * values into a one-shot request for observers, and reset restores the defaults and emits a reset
 * event. The annotation list is fetched once, at construction.
 */
package app.search.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.SearchSource
import app.menu.ThresholdLevel
import app.api.RecipeApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.once.SingleUseHolder
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationDto
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import logging.ErrorLogger

class RecipeSearchViewModel(
    private val recipeApi: RecipeApi,
    initialParams: SearchParams
) : ViewModel() {
    /**
     * The in-flight count request. A newer request cancels it, and it is cleared when it finishes.
     */
    private var loadJob: Job? = null

    private val annotations = MutableLiveData<List<RecipeAnnotationDto>>()
    /**
     * Starts as true, so the screen shows loading before the first count arrives.
     */
    private val loading = MutableLiveData(SingleUseHolder(true))
    private val recipeCount = MutableLiveData<Int>()

    private val searchQuery = MutableLiveData(initialParams.searchQuery)
    private val keyword = MutableLiveData(initialParams.keyword)
    private val searchType = MutableLiveData(initialParams.searchType)
    private val filterEnabled = MutableLiveData(initialParams.filterEnabled)
    private val selectedSection = MutableLiveData(initialParams.sectionId)
    private val selectedAnnotations = MutableLiveData(initialParams.annotationKinds)

    private val searchRequest = MutableLiveData<SingleUseHolder<SearchParams>>()
    private val resetEvent = MutableLiveData<SingleUseHolder<Unit>>()

    init {
        loadAnnotations()
        loadRecipeCount()

        // observeForever delivers the current value immediately, so these five registrations plus
        // the call above start six count loads in a row. Each cancels the last during its 100 ms
        // delay, so only the final one reaches the API.
        searchQuery.observeForever { loadRecipeCount() }
        filterEnabled.observeForever { loadRecipeCount() }
        keyword.observeForever { loadRecipeCount() }
        selectedSection.observeForever { loadRecipeCount() }
        selectedAnnotations.observeForever { loadRecipeCount() }
    }

    private fun loadAnnotations() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = recipeApi.getSearchAnnotations()
                annotations.postValue(res.data.annotations)
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    private fun loadRecipeCount() {
        loadJob?.takeIf(Job::isActive)?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Short pause so quick successive filter changes end up in a single request
            delay(100)
            try {
                loading.postValue(SingleUseHolder(true))

                // searchQuery must be non-null here, or the !! throws inside the try and is only
                // logged.
                val res = recipeApi.countRecipes(
                    searchQuery.value!!,
                    keyword.value.orEmpty(),
                    filterEnabled.value ?: false,
                    selectedSection.value ?: 0,
                    selectedAnnotations.value.orEmpty().map { it.id }
                )
                recipeCount.postValue(res.data.recipesCount)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.d(e)
            } finally {
                loading.postValue(SingleUseHolder(false))
            }
            // Clears the field only if it still refers to this coroutine, so a newer job started
            // meanwhile is kept.
            if (loadJob === coroutineContext[Job]) loadJob = null
        }
    }

    fun selectSection(sec: ThresholdLevel) {
        // Skipping an equal value avoids an observer-triggered count reload.
        if (selectedSection.value != sec.value) {
            selectedSection.postValue(sec.value)
        }
    }

    fun setKeyword(text: String) {
        keyword.postValue(text)
    }

    /**
     * Matches by id. Selecting an item already present, or deselecting one that is absent, leaves
     * the list unchanged.
     */
    fun toggleAnnotation(item: RecipeAnnotationKindDto, selected: Boolean) {
        val current = selectedAnnotations.value.orEmpty().toMutableList()
        val index = current.indexOfFirst { it.id == item.id }

        if (selected && index == -1) {
            current.add(item)
        } else if (!selected && index != -1) {
            current.removeAt(index)
        }

        // Assigns even when nothing changed, which still triggers a count reload. A direct
        // assignment must run on the main thread.
        selectedAnnotations.value = current
    }

    fun getAnnotations(): LiveData<List<RecipeAnnotationDto>> = annotations
    fun getLoading(): LiveData<SingleUseHolder<Boolean>> = loading

    fun getRecipeCount(): LiveData<Int> = recipeCount

    fun getKeyword(): LiveData<String> = keyword
    fun getFilterEnabled(): LiveData<Boolean> = filterEnabled
    fun getSelectedSection(): LiveData<Int> = selectedSection
    fun getSelectedAnnotations(): LiveData<List<RecipeAnnotationKindDto>> = selectedAnnotations

    fun getSearchRequests(): LiveData<SingleUseHolder<SearchParams>> = searchRequest
    fun getResetEvents(): LiveData<SingleUseHolder<Unit>> = resetEvent

    fun submitSearch() {
        // A custom meal menu search maps to its filter variant. Any other source maps to the plain
        // search filter source. Every !! below requires its field to hold a value.
        val requestType = if (searchType.value!! == SearchSource.CUSTOM_MEAL_MENU_SEARCH.getId())
            SearchSource.CUSTOM_MEAL_MENU_SEARCH_FILTER.getId() else
            SearchSource.SEARCH_FILTER.getId()

        searchRequest.postValue(
            SingleUseHolder(
                SearchParams(
                    searchQuery = searchQuery.value!!,
                    keyword = keyword.value!!,
                    filterEnabled = filterEnabled.value!!,
                    sectionId = selectedSection.value!!,
                    annotationKinds = selectedAnnotations.value!!,
                    searchType = requestType
                )
            )
        )
    }

    /**
     * Each post below triggers its observer. The debounce in loadRecipeCount collapses these into
     * one count request. The query and search type are kept.
     */
    fun reset() {
        filterEnabled.postValue(true)
        selectedSection.postValue(DEFAULT_SECTION.value)
        keyword.postValue("")
        selectedAnnotations.postValue(EMPTY_ANNOTATIONS)
        resetEvent.postValue(SingleUseHolder(Unit))
    }

    /**
     * Replaces the tracked job. The next count load cancels only this job, if it is active.
     */
    fun setLoadJob(job: Job?) {
        loadJob = job
    }

    fun toggleFilter() {
        // A null flag counts as false, so toggling it yields true.
        filterEnabled.postValue(!(filterEnabled.value ?: false))
    }

    companion object {
        private val DEFAULT_SECTION = ThresholdLevel.NONE
        private val EMPTY_ANNOTATIONS = emptyList<RecipeAnnotationKindDto>()
    }
}
