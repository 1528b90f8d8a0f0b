/*
 * Supplies a paged feed of curations with display ad items interleaved, built with Paging's
 * LivePagedListBuilder over a page-keyed data source that calls CurationApi on the IO dispatcher.
 * The factory publishes each data source it creates through latestSource, and loadedState and
 * retryState follow that latest source. Curation clicks and ad retry requests are posted as
 * single-use LiveData events. Calling invalidate discards the current source, so the factory
 * creates a new one and the loading starts again from the first page.
 */
package app.curation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import ads.dfp.DfpAd
import ads.dfp.DfpAdGroupieItem
import app.api.CurationApi
import app.api.RecipeApi
import app.config.AdUnitInfoProvider
import app.curation.CurationAdapter.CurationItem
import app.curation2.CurationListener
import app.history2.CommonPrefs
import com.xwray.groupie.Group as BaseItem
import network.ApiErrorParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.curation.CurationDto
import util.once.SingleUseHolder

class CurationViewModel(
    curationsApi: CurationApi,
    val showAds: Boolean,
    private val recipeApi: RecipeApi,
    val commonPreference: CommonPrefs
) : ViewModel(), CurationListener {

    /**
     * Each click is wrapped in a SingleUseHolder so an observer handles a given selection once.
     */
    val curationSelected = MutableLiveData<SingleUseHolder<CurationDto>>()

    // 広告表示のリトライ用のイベント
    private val refreshEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val refreshEventLive: LiveData<SingleUseHolder<Unit>> = refreshEvent

    /**
     * Passed to every ad item; an ad asking for a retry posts a refresh event through
     * refreshEventLive.
     */
    private val retryCallback: () -> Unit = {
        refreshEvent.postValue(SingleUseHolder(Unit))
    }

    private val dataSourceFactory = CurationDataSourceFactory(curationsApi)
    /**
     * switchMap moves to the flags of each newly created data source, so observers keep receiving
     * state after an invalidation replaces the source.
     */
    val loadedState = dataSourceFactory.latestSource.switchMap { it.loadedFlag }
    val retryState = dataSourceFactory.latestSource.switchMap { it.retryFlag }

    val pagedList: LiveData<PagedList<BaseItem>>

    init {
        // This page size only shapes Paging's requests; the API calls below always ask for
        // PER_PAGE items.
        val config = PagedList.Config.Builder()
            .setPageSize(3)
            .build()
        pagedList = LivePagedListBuilder(dataSourceFactory, config).build()
    }

    override fun onCurationClick(curationDto: CurationDto) {
        curationSelected.postValue(SingleUseHolder(curationDto))
    }

    /**
     * Invalidating makes Paging call create() again, so loading restarts from page 1 with a fresh
     * source.
     */
    fun invalidate() {
        dataSourceFactory.latestSource.value?.invalidate()
    }

    inner class CurationDataSourceFactory(
        private val curationsApi: CurationApi
    ) : DataSource.Factory<Int, BaseItem>() {

        private val _latestSource = MutableLiveData<CurationDataSource>()
        val latestSource: MutableLiveData<CurationDataSource>
            get() = _latestSource

        /**
         * postValue lets this run off the main thread; observers of latestSource see the new
         * source asynchronously.
         */
        override fun create(): DataSource<Int, BaseItem> {
            CurationDataSource(curationsApi).also {
                _latestSource.postValue(it)
                return it
            }
        }
    }

    inner class CurationDataSource(
        private val curationsApi: CurationApi
    ) : PageKeyedDataSource<Int, BaseItem>() {

        val loadedFlag = MutableLiveData<Boolean>()
        val retryFlag = MutableLiveData<Unit>()

        /**
         * Index is the 1-based count of curations so far; with 2 and 6 it matches 2, 8, 14 and so
         * on, so an ad follows the 2nd curation and then every 6th after it.
         */
        private fun isAdPosition(index: Int) = index == AD_DEBUT_ITEM_NUMBER || index > AD_DEBUT_ITEM_NUMBER && (index - AD_DEBUT_ITEM_NUMBER) % AD_QUANTITY_PER_PAGE == 0

        private fun shouldShowAds(): Boolean {
            // With no payment state, no ads are shown.
            return commonPreference.paymentState?.shouldShowDisplayAds(showAds) ?: false
        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, BaseItem>
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val result = curationsApi.getCurationsPaged(1, PER_PAGE)
                    // A null body reports a retry instead of delivering a page.
                    result.body()?.run {
                        val list = mutableListOf<BaseItem>()
                        data.curations.forEachIndexed { index, curationDto ->
                            val currentSize = index + 1
                            list.add(CurationItem(curationDto, this@CurationViewModel))
                            if (shouldShowAds() && isAdPosition(currentSize)) {
                                list.add(
                                    DfpAdGroupieItem(
                                        DfpAd(AdUnitInfoProvider().createRecipeAdUnitInfo()),
                                        retryCallback
                                    )
                                )
                            }
                        }
                        // Page 1 has no previous key; the next key is 2 only when the response
                        // reports another page.
                        callback.onResult(
                            list,
                            null,
                            if (ApiErrorParser.hasNextPage(result)) 2 else null
                        )
                        // 最初のアイテムをロードできたか
                        loadedFlag.postValue(data.curations.isNotEmpty())
                    } ?: retryFlag.postValue(Unit)
                } catch (e: Exception) {
                    retryFlag.postValue(Unit)
                }
            }
        }

        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseItem>
        ) = Unit

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseItem>
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val result = curationsApi.getCurationsPaged(
                        params.key,
                        PER_PAGE
                    )
                    result.body()?.run {
                        // The loaded list is used only to count curations already shown.
                        pagedList.value?.run {

                            // Ads are excluded so positions continue across pages: after 5
                            // curations, new items count 6 to 10 and an ad follows the 8th.
                            val currentSize = count { it is CurationItem }

                            val list = mutableListOf<BaseItem>()
                            data.curations.forEachIndexed { index, curationDto ->
                                val newSize = index + 1
                                list.add(CurationItem(curationDto, this@CurationViewModel))
                                if (
                                    shouldShowAds() &&
                                    isAdPosition(newSize + currentSize)
                                ) {
                                    list.add(
                                        DfpAdGroupieItem(
                                            DfpAd(AdUnitInfoProvider().createRecipeAdUnitInfo()),
                                            retryCallback
                                        )
                                    )
                                }
                            }
                            // Each later page's next key is the current key plus one while more
                            // pages exist.
                            callback.onResult(
                                list,
                                if (ApiErrorParser.hasNextPage(result)) params.key + 1 else null
                            )
                        }
                    }

                } catch (e: Exception) {
                    // After a failed later page, invalidate restarts the whole list from page 1.
                    retryFlag.postValue(Unit)
                    invalidate()
                }
            }
        }
    }

    companion object {
        /**
         * PER_PAGE is the item count sent with every request; the other two set where ads appear.
         */
        const val PER_PAGE = 5
        const val AD_DEBUT_ITEM_NUMBER = 2
        const val AD_QUANTITY_PER_PAGE = 6
    }
}
