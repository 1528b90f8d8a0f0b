/*
 * Exposes a paged list of food creators loaded from ZenvoDexApi one page number at a time,
 * starting at page 1. LivePagedListBuilder asks ZenvoDexSourceFactory for a data source, and the
 * factory posts each new source to sourceLiveData. emptyState and errorState follow whichever
 * source was posted last. Loads run as IO coroutines in viewModelScope. Item clicks arrive through
 * ZenvoDexListener and are posted to zenvoDexEvents.
 */
package tv.every.delishkitchen.feature_food_creators

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.ZenvoDexApi
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.curation2.ZenvoDexListener
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto

internal class FoodCreatorsViewModel(
    zenvoDexApi: ZenvoDexApi
) : ViewModel(), ZenvoDexListener {

    private val config = PagedList.Config.Builder().setPageSize(5).build()

    private val sourceFactory = ZenvoDexSourceFactory(zenvoDexApi)

    val pagedList = LivePagedListBuilder(
        sourceFactory,
        config
    ).build()
    val zenvoDexEvents: MutableLiveData<SingleUseHolder<ZenvoDexDto>> = MutableLiveData()
    /**
     * switchMap moves to the newest source's LiveData, so after the list is invalidated and a new
     * source is created, observers see that source's state and not the old one's.
     */
    val emptyState =
        sourceFactory.sourceLiveData.switchMap { source -> source.emptyState }
    val errorState =
        sourceFactory.sourceLiveData.switchMap { source -> source.errorState }

    inner class ZenvoDexSourceFactory(
        private val zenvoDexApi: ZenvoDexApi
    ) : DataSource.Factory<Int, ZenvoDexDto>() {

        val sourceLiveData = MutableLiveData<ZenvoDexPositionalSource>()

        /**
         * Paging calls this for every new data source, such as after invalidation. postValue is
         * used because it can be called from a background thread.
         */
        override fun create(): DataSource<Int, ZenvoDexDto> {
            return ZenvoDexPositionalSource(zenvoDexApi).also {
                sourceLiveData.postValue(it)
            }
        }
    }

    inner class ZenvoDexPositionalSource(
        private val zenvoDexApi: ZenvoDexApi
    ) : PageKeyedDataSource<Int, ZenvoDexDto>() {

        // Posts whether the first page returned any food creators.
        val emptyState = MutableLiveData<Boolean>()
        val errorState = MutableLiveData<Unit>()

        override fun loadInitial(
            params: PageKeyedDataSource.LoadInitialParams<Int>,
            callback: PageKeyedDataSource.LoadInitialCallback<Int, ZenvoDexDto>
        ) {

            // Running in viewModelScope cancels an unfinished load when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val page = 1
                    // The previous key passed below is null because only forward loading happens.
                    val response = zenvoDexApi.getFoodCreators(page, PAGE_SIZE)
                    if (!response.isSuccessful) {
                        errorState.postValue(Unit)
                        // On an HTTP error only errorState is posted and no results are delivered.
                        return@launch
                    }
                    // A null body posts nothing at all, neither results nor state.
                    response.body()?.let { zenvoDexListDto ->
                        callback.onResult(
                            zenvoDexListDto.data.foodCreators,
                            null,
                            if (ApiErrorParser.hasNextPage(response)) {
                                page + 1
                            } else {
                                null
                            }
                        )
                        emptyState.postValue(zenvoDexListDto.data.foodCreators.isNotEmpty())
                    }
                } catch (t: Exception) {
                    errorState.postValue(Unit)
                }
            }
        }

        override fun loadBefore(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, ZenvoDexDto>
        ) {
            // Pages are only loaded forward.
        }

        override fun loadAfter(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, ZenvoDexDto>
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The key is the next key returned by the previous load, for example 2 after
                    // the first page.
                    val page: Int = params.key
                    val response = zenvoDexApi.getFoodCreators(page, PAGE_SIZE)
                    if (!response.isSuccessful) {
                        errorState.postValue(Unit)
                        return@launch
                    }
                    response.body()?.let { zenvoDexListDto ->
                        callback.onResult(
                            zenvoDexListDto.data.foodCreators,
                            if (ApiErrorParser.hasNextPage(response)) {
                                page + 1
                            } else {
                                null
                            }
                        )
                    }
                } catch (t: Exception) {
                    errorState.postValue(Unit)
                }
            }
        }
    }

    /**
     * Each click is wrapped in a new SingleUseHolder, and postValue lets this be called from any
     * thread.
     */
    override fun onZenvoDexClick(zenvoDexDto: ZenvoDexDto) {
        zenvoDexEvents.postValue(SingleUseHolder(zenvoDexDto))
    }

    companion object {

        /**
         * Each getFoodCreators request asks for this many items.
         */
        const val PAGE_SIZE = 10
    }
}
