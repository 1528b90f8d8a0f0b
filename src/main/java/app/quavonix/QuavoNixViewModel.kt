/*
 * Pages the cooking reports of one recipe into a list whose first element is a header item,
 * followed by report items. Actions on the items come back through the listener methods here. The
 * factory creates a page-keyed data source after each invalidation and publishes it in
 * sourceLiveData. A single QuavoNixListProvider is shared across those sources and holds the
 * cached first page. refresh clears that cache before invalidating, while delete and hide update
 * the provider and then invalidate. loadingState is true only while an uncached first page is
 * being fetched.
 */
package app.quavonix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.RecipeApi
import app.quavonix.item.QuavoNixHeaderItem
import app.quavonix.item.QuavoNixItem
import app.history2.CommonPrefs
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class QuavoNixViewModel(
    api: RecipeApi,
    commonPreference: CommonPrefs,
    recipeDto: RecipeDto,
    private val showActions: Boolean
) : ViewModel(), QuavoNixListener {
    /**
     * The userId is read once at construction and passed to every data source that is created.
     */
    private val dataSourceFactory = QuavoNixDataSourceFactory(api, recipeDto, commonPreference.userId)
    val loadingState = MutableLiveData<Boolean>()
    val refreshEvent: MutableLiveData<SingleUseHolder<Unit>> = MutableLiveData()
    val editEvent: MutableLiveData<SingleUseHolder<QuavoNixDto>> = MutableLiveData()
    /**
     * With page size 5, Paging's default initial load hint is 15, but loadInitial ignores the
     * requested size.
     */
    val pagedList: LiveData<PagedList<Any>> =
        LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder().setPageSize(5).build()
        ).build()

    /**
     * Selecting a report hides it, through the provider, rather than opening it.
     */
    override fun onReportSelected(quavoNixDto: QuavoNixDto) {
        quavoNixDto.let {
            hideReportById(it.id)
        }
    }

    inner class QuavoNixDataSourceFactory(
        private val api: RecipeApi,
        private val recipe: RecipeDto,
        private val userId: Long?,
    ) : DataSource.Factory<Int, Any>() {

        /**
         * The provider outlives each invalidated data source, so its cachedData is what a new
         * source's loadInitial can reuse.
         */
        val listProvider = QuavoNixListProvider(api, recipe.id, 1, 10)
        val sourceLiveData = MutableLiveData<QuavoNixPageDataSource>()

        override fun create(): DataSource<Int, Any> {
            return QuavoNixPageDataSource(recipe, userId, listProvider).also {
                // postValue is used because create may run off the main thread, so
                // sourceLiveData.value is updated only later.
                sourceLiveData.postValue(it)
            }
        }
    }

    inner class QuavoNixPageDataSource(
        private val recipe: RecipeDto,
        private val userId: Long?,
        private val listProvider: QuavoNixListProvider
    ) : PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
            // When a first page is cached, it is delivered at once with no loading indicator, and
            // the return skips the network load.
            listProvider.cachedData?.let {
                setPageCallback(callback, it.reports, it.total)
                return
            }

            loadingState.postValue(true)
            // The callback is called later from the coroutine; if loadFirstPage returns null or
            // throws, onResult is not called for this source.
            viewModelScope.launch {
                try {
                    listProvider.loadFirstPage()?.let {
                        setPageCallback(callback, it.first, it.second)
                    }
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                } finally {
                    loadingState.postValue(false)
                }
            }
        }

        /**
         * setPageCallback passes null as the previous key, so pages are only appended after the
         * first.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            viewModelScope.launch {
                try {
                    // The returned pair holds the page's reports and the next key; a null next key
                    // stops further loadAfter calls.
                    listProvider.loadPage(params.key)?.run {
                        callback.onResult(first.list?.map {
                            // An item is marked as the user's own only when a userId is known and
                            // it equals the report author's profile id.
                            QuavoNixItem(
                                it,
                                userId != null && it.userProfile.id == userId,
                                showActions,
                                this@QuavoNixViewModel
                            )
                        }.orEmpty(), second)
                    }
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                }
            }
        }

        /**
         * total is passed as the next page key, so the first loadAfter receives it as params.key.
         * A null report list yields only the header.
         */
        private fun setPageCallback(callback: LoadInitialCallback<Int, Any>, cookingReports: CookingReportsDto, total: Int?) {
            callback.onResult(
                (
                    listOf(
                        QuavoNixHeaderItem(
                            recipe,
                            cookingReports
                        )
                    ) +
                        (
                            cookingReports.list?.map {
                                QuavoNixItem(
                                    it,
                                    userId != null && it.userProfile.id == userId,
                                    showActions,
                                    this@QuavoNixViewModel
                                )
                            } ?: emptyList()
                            )
                    ),
                null,
                total
            )
        }
    }

    override fun onReportEdit(quavoNixDto: QuavoNixDto) {
        editEvent.postValue(SingleUseHolder(quavoNixDto))
    }

    override fun onReportDelete(quavoNixDto: QuavoNixDto) {
        // The delete action deletes the report on the server, while selecting a report only hides it.
        deleteReportById(quavoNixDto.id)
    }

    override fun onReportShare(quavoNixDto: QuavoNixDto) {
        // The share action only posts a one-shot refreshEvent for observers.
        refreshEvent.postValue(SingleUseHolder(Unit))
    }

    /**
     * The cache must be cleared first, or the new source's loadInitial would hand back the old
     * cached page.
     */
    fun refresh() {
        // キャッシュをクリアします。
        dataSourceFactory.listProvider.clearCache()
        // 現在のデータソースの invalidate を行います。
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }

    private fun deleteReportById(id: Long) {
        viewModelScope.launch {
            try {
                dataSourceFactory.listProvider.deleteReport(id)
                // The cache is not cleared here, so the rebuilt first page shows the deletion only
                // as far as deleteReport changed the provider's cachedData.
                dataSourceFactory.sourceLiveData.value?.invalidate()
            } catch (e: Throwable) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    private fun hideReportById(id: Long) {
        viewModelScope.launch {
            try {
                dataSourceFactory.listProvider.hideReport(id)
                // The invalidation runs only after hideReport completes; if it throws, the list is
                // left as it is and the error is logged.
                dataSourceFactory.sourceLiveData.value?.invalidate()
            } catch (e: Throwable) {
                ErrorLogger.e(e, "error.")
            }
        }
    }
}
