package app.menu5

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.mealmenu.ui.MealMenuEventListener
import app.repository.MealMenuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.paging.PagedList
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto
import tv.every.delishkitchen.core.model.menu.MealMenuTagDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import util.once.SingleUseHolder

class WeeklyMealMenuViewModel(
    private val repository: MealMenuRepository,
    mealMenuTagIds: List<Int>
) : ViewModel(), MealMenuEventListener {

    /**
     * Starts true and is set false in the finally of both loads, so it clears after the first page
     * attempt whether it succeeds, fails or has no body.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { m(true) }
    val navigationEvent: MutableLiveData<SingleUseHolder<Triple<WeeklyMealMenuDto, DailyMealMenuDto, FromType>>> = MutableLiveData()
    val retryEvent: MutableLiveData<Unit> = MutableLiveData()

    private val config: PagedList.Config = PagedList.Config.a_2()
        .b(3)
        .a()

    private val pagingDataSourceFactory: MealMenuDataSourceFactory =
        MealMenuDataSourceFactory(repository, mealMenuTagIds)

    // Follows the failure events of the most recently created data source
    val networkState: LiveData<Unit> =
        Transformations.switchMap(pagingDataSourceFactory.sourceLiveData) { dataSource -> dataSource.failureEvent }

    val pagedMealMenus: LiveData<PagedList<WeeklyMealMenuDto>> =
        l2.e_2(pagingDataSourceFactory, config).a()

    override fun onTagSelected(mealMenuTag: MealMenuTagDto) {
    }

    override fun onDailyMenuSelected(
        weeklyMealMenuData: WeeklyMealMenuDto,
        dailyMealMenuData: DailyMealMenuDto,
        from: FromType
    ) {
        navigationEvent.m(
            SingleUseHolder(
                Triple(weeklyMealMenuData, dailyMealMenuData, from)
            )
        )
    }

    companion object

    /**
     * Inner class so loads run in viewModelScope and are cancelled when the ViewModel is cleared.
     */
    inner class MealMenuPageKeyedDataSource(
        val repository: MealMenuRepository,
        private val mealMenuTagIds: List<Int>
    ) : l2.f_2<Int, WeeklyMealMenuDto>() {

        val failureEvent: MutableLiveData<Unit> = MutableLiveData()

        override fun p(
            params: l2.f_2.e_2<Int>,
            callback: l2.f_2.c_2<Int, WeeklyMealMenuDto>
        ) {
            // The first page is page 1 with 5 items per page; key 2 is given only if the response
            // reports a next page.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = repository.updateMealMenu(1, 5, mealMenuTagIds)
                    val body = response.a()
                    // With a null body the callback is never called and no failure is posted; only
                    // loading is cleared.
                    if (body != null) {
                        val nextPageKey: Int? = if (ApiErrorParser.hasNextPage(response)) 2 else null
                        callback.a(body.data.weeklyMealMenus, null, nextPageKey)
                    }
                } catch (e: Exception) {
                    // Any exception, including one thrown inside the callback, is reported as a
                    // failure event.
                    failureEvent.m(Unit)
                } finally {
                    loading.m(false)
                }
            }
        }

        override fun o(
            params: l2.f_2.f_3<Int>,
            callback: l2.f_2.a_2<Int, WeeklyMealMenuDto>
        ) {
        }

        override fun n(
            params: l2.f_2.f_3<Int>,
            callback: l2.f_2.a_2<Int, WeeklyMealMenuDto>
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val pageNum = params.a
                    val response = repository.updateMealMenu(pageNum, 5, mealMenuTagIds)
                    val body = response.a()
                    if (body != null) {
                        // Keys are page numbers: after page 3 the next key is 4, or null when no
                        // page follows.
                        val nextPageKey: Int? = if (ApiErrorParser.hasNextPage(response)) pageNum + 1 else null
                        callback.a(body.data.weeklyMealMenus, nextPageKey)
                    }
                } catch (e: Exception) {
                    failureEvent.m(Unit)
                } finally {
                    loading.m(false)
                }
            }
        }
    }

    inner class MealMenuDataSourceFactory(
        private val repository: MealMenuRepository,
        private val mealMenuTagIds: List<Int>
    ) : l2.d_2.a_2<Int, WeeklyMealMenuDto>() {

        val sourceLiveData: MutableLiveData<MealMenuPageKeyedDataSource> = MutableLiveData()

        override fun a(): l2.d_2<Int, WeeklyMealMenuDto> {
            // Each new source is published so networkState switches to that source's failureEvent.
            return MealMenuPageKeyedDataSource(repository, mealMenuTagIds).also {
                sourceLiveData.m(it)
            }
        }
    }
}
