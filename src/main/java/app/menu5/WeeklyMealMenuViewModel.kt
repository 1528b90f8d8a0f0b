/*
 * Supplies a paged list of weekly meal menus filtered by tag ids, together with loading, failure
 * and navigation signals for a screen. LivePagedListBuilder asks MealMenuDataSourceFactory for a
 * data source. Each source fetches pages of five menus from the repository on the IO dispatcher
 * inside viewModelScope. The factory posts every source it creates, so networkState switches to
 * that source's failureEvent. Daily-menu taps come in through MealMenuEventListener and are posted
 * on navigationEvent, wrapped in SingleUseHolder.
 */
package app.menu5

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.mealmenu.ui.MealMenuEventListener
import app.repository.MealMenuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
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
     * Starts as true, and each load clears it in its finally block, whether the load succeeded or
     * not.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    val navigationEvent: MutableLiveData<SingleUseHolder<Triple<WeeklyMealMenuDto, DailyMealMenuDto, FromType>>> = MutableLiveData()
    val retryEvent: MutableLiveData<Unit> = MutableLiveData()

    /**
     * The loads below don't read the requested sizes from this config. They always ask the
     * repository for 5 items per page.
     */
    private val config: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(3)
        .build()

    private val pagingDataSourceFactory: MealMenuDataSourceFactory =
        MealMenuDataSourceFactory(repository, mealMenuTagIds)

    // Follows the failure events of the most recently created data source
    val networkState: LiveData<Unit> =
        pagingDataSourceFactory.sourceLiveData.switchMap { dataSource -> dataSource.failureEvent }

    /**
     * Created once per ViewModel, and the first data source comes from the factory. Loading runs
     * through the LiveData once it is observed.
     */
    val pagedMealMenus: LiveData<PagedList<WeeklyMealMenuDto>> =
        LivePagedListBuilder(pagingDataSourceFactory, config).build()

    /**
     * Tag selection is ignored on this screen.
     */
    override fun onTagSelected(mealMenuTag: MealMenuTagDto) {
    }

    override fun onDailyMenuSelected(
        weeklyMealMenuData: WeeklyMealMenuDto,
        dailyMealMenuData: DailyMealMenuDto,
        from: FromType
    ) {
        // postValue allows this to be called from any thread. The value lands on the main thread
        // later.
        navigationEvent.postValue(
            SingleUseHolder(
                Triple(weeklyMealMenuData, dailyMealMenuData, from)
            )
        )
    }

    companion object {}

    /**
     * An inner class, so the loads can use viewModelScope and the outer loading flag.
     */
    inner class MealMenuPageKeyedDataSource(
        val repository: MealMenuRepository,
        private val mealMenuTagIds: List<Int>
    ) : PageKeyedDataSource<Int, WeeklyMealMenuDto>() {

        val failureEvent: MutableLiveData<Unit> = MutableLiveData()

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, WeeklyMealMenuDto>
        ) {
            // Launched in viewModelScope, so clearing the ViewModel cancels the request. The
            // callback is then never called.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Always fetches page 1. The previous key is null, so the paging library never
                    // calls loadBefore. The next key is 2 only when hasNextPage reports more
                    // pages; otherwise it is null and no append follows.
                    val response = repository.updateMealMenu(1, 5, mealMenuTagIds)
                    val body = response.body()
                    // With a null body the callback is never called and a failure event is posted;
                    // loading is also cleared.
                    if (body != null) {
                        val nextPageKey: Int? = if (ApiErrorParser.hasNextPage(response)) 2 else null
                        callback.onResult(body.data.weeklyMealMenus, null, nextPageKey)
                    } else {
                        failureEvent.postValue(Unit)
                    }
                } catch (e: Exception) {
                    failureEvent.postValue(Unit)
                } finally {
                    loading.postValue(false)
                }
            }
        }

        /**
         * Never called, because loadInitial always passes a null previous key.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, WeeklyMealMenuDto>
        ) {
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, WeeklyMealMenuDto>
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The key is the next key from the previous load: 2 after the initial page,
                    // then 3 if page 2 had a next page, and so on.
                    val pageNum = params.key
                    val response = repository.updateMealMenu(pageNum, 5, mealMenuTagIds)
                    val body = response.body()
                    if (body != null) {
                        val nextPageKey: Int? = if (ApiErrorParser.hasNextPage(response)) pageNum + 1 else null
                        callback.onResult(body.data.weeklyMealMenus, nextPageKey)
                    }
                } catch (e: Exception) {
                    failureEvent.postValue(Unit)
                } finally {
                    // Each append also posts false, even though loading was already cleared by the
                    // initial load.
                    loading.postValue(false)
                }
            }
        }
    }

    /**
     * An inner class so it can build inner data sources. It keeps the tag ids that every source it
     * creates will use.
     */
    inner class MealMenuDataSourceFactory(
        private val repository: MealMenuRepository,
        private val mealMenuTagIds: List<Int>
    ) : DataSource.Factory<Int, WeeklyMealMenuDto>() {

        val sourceLiveData: MutableLiveData<MealMenuPageKeyedDataSource> = MutableLiveData()

        /**
         * The paging library calls this whenever it needs a new source. Posting the source here
         * lets networkState follow the failures of the newest one.
         */
        override fun create(): DataSource<Int, WeeklyMealMenuDto> {
            return MealMenuPageKeyedDataSource(repository, mealMenuTagIds).also {
                sourceLiveData.postValue(it)
            }
        }
    }
}
