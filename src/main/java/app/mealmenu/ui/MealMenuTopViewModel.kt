/*
 * Serves a paged meal-menu top screen. A PageKeyedDataSource fetches pages from the repository on
 * the IO dispatcher inside viewModelScope and drops section types that isSupportedType rejects.
 * Weekly-menu sections are flattened into one item per weekly menu, and other sections pass
 * through as single items. The factory publishes each new source so networkState can follow that
 * source's retrySignal, and each completed load clears isLoading. List callbacks wrap selections
 * in SingleUseHolder and post them to LiveData, while selectedDate starts from the constructor's
 * date until setSelectedDate replaces it.
 */
package app.mealmenu.ui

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
import kotlinx.coroutines.withContext
import app.repository.MealMenuRepository
import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto
import tv.every.delishkitchen.core.model.menu.MealMenuTagDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuHeaderWithType
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuWithMealMenuTopType
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import tv.every.delishkitchen.feature_menu.ui.premium.type.MealMenuTopType
import network.hasNextPage

class MealMenuTopViewModel(
    private val repository: MealMenuRepository,
    private val date: String,
) : ViewModel(), MealMenuEventListener {

    /**
     * Declared inner so it can use the enclosing ViewModel's viewModelScope, isLoading and
     * weeklyMenuCount; its keys are 1-based page numbers.
     */
    inner class MealMenuTopPositionalSource(
        val repository: MealMenuRepository
    ) : PageKeyedDataSource<Int, Any>() {
        /**
         * Posted when a fetch throws or the first page has no body; the screen observes it through
         * networkState.
         */
        val retrySignal = MutableLiveData<Unit>()

        /**
         * Fetches page params.key and passes key + 1 as the next key while hasNextPage is true, so
         * key 2 with more pages yields 3; a null next key ends paging.
         */
        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
            // Launching in viewModelScope ties the request to the ViewModel, so clearing the
            // ViewModel cancels it.
            viewModelScope.launch {
                // runCatching routes any exception from the fetch, including IO errors, to
                // onFailure instead of crashing the coroutine.
                runCatching {
                    withContext(Dispatchers.IO) {
                        repository.fetchMealMenuPage(params.key, PAGE_SIZE)
                    }
                }.onSuccess { response ->
                    response.body()?.let {
                        // No header items are added on later pages, so a page with a three-menu
                        // recommendation and one other section yields four items.
                        callback.onResult(
                            it.data.mealMenuTop.filter {
                                MealMenuTopType.isSupportedType(it.type)
                            }.flatMap { dto ->
                                if (dto.type == MealMenuTopType.LATEST_WEEKLY_MEAL_MENUS.type ||
                                    dto.type == MealMenuTopType.MEAL_MENU_RECOMMENDATION.type
                                ) {
                                    (if (dto.type == MealMenuTopType.LATEST_WEEKLY_MEAL_MENUS.type) {
                                        // A null menu list becomes empty through the elvis below,
                                        // so that section contributes no items.
                                        dto.weeklyMealMenus
                                    } else {
                                        dto.mealMenuRecommendation?.weeklyMealMenus
                                    } ?: emptyList()).map {
                                        // Each weekly menu keeps the type of the section it came
                                        // from.
                                        WeeklyMealMenuWithMealMenuTopType(
                                            it,
                                            dto.type,
                                        )
                                    }
                                } else {
                                    listOf(dto)
                                }
                            },
                            if (response.hasNextPage())
                                params.key + 1 else null
                        )
                    }
                    // Runs after a successful call even when the body is null.
                    isLoading.postValue(false)
                }.onFailure {
                    retrySignal.postValue(Unit)
                    isLoading.postValue(false)
                }
            }
        }

        /**
         * Loads nothing, so the list only grows by appending after the first page.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {}

        // The first page also carries a header item in front of each weekly menu section.
        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            // Ignores params and always requests page 1, with null as the previous key and 2 as
            // the next key when more pages exist.
            viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        repository.fetchMealMenuPage(1, PAGE_SIZE)
                    }
                }.onSuccess { response ->
                    response.body()?.let {
                        // onResult is reached only for a non-null body; a null body posts
                        // retrySignal instead.
                        callback.onResult(
                            it.data.mealMenuTop.filter {
                                MealMenuTopType.isSupportedType(it.type)
                            }.flatMap { dto ->
                                if (dto.type == MealMenuTopType.LATEST_WEEKLY_MEAL_MENUS.type) {
                                    // Emits the section header first, so a section with two weekly
                                    // menus becomes three items.
                                    listOf(
                                        WeeklyMealMenuHeaderWithType(dto.title, dto.type)
                                    ) + (dto.weeklyMealMenus ?: emptyList())
                                        .map {
                                            WeeklyMealMenuWithMealMenuTopType(
                                                it,
                                                dto.type,
                                            )
                                        }
                                } else if (dto.type == MealMenuTopType.MEAL_MENU_RECOMMENDATION.type) {
                                    // Set only here during the initial load; it is 0 when the
                                    // recommendation or its menu list is missing.
                                    weeklyMenuCount =
                                        dto.mealMenuRecommendation?.weeklyMealMenus?.size ?: 0
                                    listOf(
                                        WeeklyMealMenuHeaderWithType(dto.title, dto.type)
                                    ) + (dto.mealMenuRecommendation?.weeklyMealMenus ?: emptyList())
                                        .map {
                                            WeeklyMealMenuWithMealMenuTopType(
                                                it,
                                                dto.type,
                                            )
                                        }
                                } else {
                                    listOf(dto)
                                }
                            },
                            null,
                            if (response.hasNextPage())
                                2 else null,
                        )
                    } ?: retrySignal.postValue(Unit)
                    // Cleared on both the success and null-body paths.
                    isLoading.postValue(false)
                }.onFailure {
                    retrySignal.postValue(Unit)
                    isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Paging calls create for every new source, including after invalidation, and sourceLiveData
     * always holds the latest one.
     */
    inner class MealMenuTopSourceFactory(
        private val repository: MealMenuRepository
    ) : DataSource.Factory<Int, Any>() {
        val sourceLiveData = MutableLiveData<MealMenuTopPositionalSource>()

        override fun create(): DataSource<Int, Any> {
            val source = MealMenuTopPositionalSource(repository)
            // postValue is used because Paging may call create off the main thread.
            sourceLiveData.postValue(source)
            return source
        }
    }

    companion object {
        /**
         * Used both as the request size and as the PagedList page size.
         */
        private const val PAGE_SIZE = 5
    }

    // Number of weekly menus in the recommendation section of the first page.
    var weeklyMenuCount = 0

    /**
     * Starts true and is cleared once a load finishes.
     */
    val isLoading = MutableLiveData<Boolean>().apply { postValue(true) }
    val weeklyMealMenuSelected =
        MutableLiveData<SingleUseHolder<Triple<WeeklyMealMenuDto, DailyMealMenuDto, FromType>>>()
    val mealMenuTagSelected = MutableLiveData<SingleUseHolder<MealMenuTagDto>>()
    val errorEvent = MutableLiveData<Any>()
    /**
     * With a prefetch distance of 3, loadAfter starts when the user scrolls within three items of
     * the end.
     */
    private val pagedListConfig =
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setPrefetchDistance(3).build()
    private val dataSourceFactory =
        MealMenuTopSourceFactory(repository)

    val pagedList: LiveData<PagedList<Any>> =
        LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

    /**
     * switchMap re-subscribes to each new source's retrySignal, so only the current source's
     * failures reach the screen.
     */
    val networkState: LiveData<Unit> =
        dataSourceFactory.sourceLiveData.switchMap { it.retrySignal }
    private val _selectedDate = MutableLiveData(date)
    val selectedDate: LiveData<String> get() = _selectedDate

    /**
     * The !! holds because _selectedDate is created with a value.
     */
    val currentDate get() = _selectedDate.value!!

    override fun onTagSelected(mealMenuTag: MealMenuTagDto) {
        // Each tag selection is posted as a new holder.
        mealMenuTagSelected.postValue(SingleUseHolder(mealMenuTag))
    }

    override fun onDailyMenuSelected(
        weeklyMealMenuData: WeeklyMealMenuDto,
        dailyMealMenuData: DailyMealMenuDto,
        from: FromType
    ) {
        // Bundles the weekly menu, the daily menu and the origin into one posted event.
        weeklyMealMenuSelected.postValue(
            SingleUseHolder(
                Triple(
                    weeklyMealMenuData,
                    dailyMealMenuData,
                    from
                )
            )
        )
    }

    fun setSelectedDate(date: String) {
        // postValue applies the date later on the main thread, so currentDate read right after
        // this call may still return the previous date.
        _selectedDate.postValue(date)
    }
}
