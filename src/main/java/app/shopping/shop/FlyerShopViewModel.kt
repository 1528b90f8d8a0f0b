/*
 * Backs a paged list of flyer shops and tracks the user's follow and unfollow choices for them.
 * The shops come from a keyword search or from a location search. A factory creates a page-keyed
 * data source, which loads pages of 10 shops through the API on the IO dispatcher, wraps each shop
 * in a ZenveraShopItem bound to one shared listener, and posts empty, loading and refreshing
 * states. For keyword and area or location inputs, the listener keeps follow changes in
 * selectedShops so submitSelectedShops can send them together; for other inputs it calls the
 * follow API right away. onRefresh invalidates the current source, so the paging library creates a
 * new one that reloads from page 1.
 */
package app.shopping.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.FlyerApi
import app.core.DateUtils
import app.history2.CommonPrefs
import logging.ErrorLogger
import app.menu.SearchLocationType
import network.hasNextPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zenvera.ZenveraShopItem
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopFollowIdsDto
import tv.every.delishkitchen.core.model.user.UserLocation
import util.once.SingleUseHolder

/**
 * latitud and longitude are parsed with toFloat on every non-keyword load; a value that does not
 * parse throws inside runCatching, so it is logged and that load yields no items.
 */
class FlyerShopViewModel(
    private val api: FlyerApi,
    private val commonPreference: CommonPrefs,
    private val latitud: String,
    private val longitude: String,
    private val keyword: String,
    private val inputType: SearchLocationType
) : ViewModel(), SwipeRefreshLayout.OnRefreshListener {

    val emptyState = MutableLiveData<Boolean>()
    val refreshEvent = MutableLiveData<Unit>()
    val loadingState = MutableLiveData<Boolean>()
    val refreshingState = MutableLiveData<Boolean>()
    val shopClickEvent = MutableLiveData<FlyerShopDto>()
    /**
     * Both events carry the shop and the follow flag it was changed to; the public getters expose
     * them read-only.
     */
    private val _followEvent = MutableLiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>()
    val followEvent: LiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>
        get() = _followEvent
    private val _unfollowEvent = MutableLiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>()
    val unfollowEvent: LiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>
        get() = _unfollowEvent

    /**
     * selectedShops holds the shops to follow on submit; pendingShops holds shops queued for
     * unfollowSelectedShops, minus any that are also selected at that time.
     */
    private val selectedShops = ArrayList<FlyerShopDto>()
    private val pendingShops = ArrayList<FlyerShopDto>()
    private val adapterListener = ShopActionListener()
    /**
     * Requests always ask the API for 10 shops per page and ignore the requested load size from
     * this config; page keys are page numbers starting at 1.
     */
    private val config = PagedList.Config.Builder()
        .setPageSize(5)
        .build()
    private val sourceFactory = ShopSourceFactory(api)

    /**
     * Each invalidation of the current source makes this LiveData emit a new list from a new
     * FlyerShopDataSource.
     */
    val pagedList = LivePagedListBuilder(sourceFactory, config)
        .build()

    // Set by onRefresh so that the next initial load does not show the loading indicator.
    private var cleared = false

    /**
     * Example: with [A, B] selected, adding [B, C, C] keeps only [C, C], then distinct gives [C],
     * so the result is [A, B, C].
     */
    fun addSelectedShops(shops: List<FlyerShopDto>) {
        // Only the shops that are missing are appended; when all are present nothing changes.
        if (!selectedShops.containsAll(shops)) {
            selectedShops.addAll(shops.filter { it !in selectedShops }.distinct())
        }
    }

    /**
     * On failure only the log is written and no unfollow event is posted, so observers hear only
     * of unfollows the API accepted.
     */
    fun unfollowShop(flyerShopDto: FlyerShopDto, isFollowed: Boolean) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    api.unfollowShop(
                        flyerShopDto.id
                    )
                }
            }.onSuccess {
                _unfollowEvent.postValue(
                    SingleUseHolder(
                        Pair(flyerShopDto, isFollowed)
                    )
                )
            }.onFailure {
                ErrorLogger.instance.e(it, "error.")
            }
        }
    }

    /**
     * Shops still in selectedShops are first taken out of pendingShops, so a shop that was
     * unfollowed and then followed again is not unfollowed. The rest are unfollowed one at a time.
     * A failure is logged and the loop goes on, and action runs only after every call has
     * finished. The Job is returned so callers can join or cancel it.
     */
    fun unfollowSelectedShops(action: () -> Unit): Job = viewModelScope.launch {
        for (s in selectedShops) {
            pendingShops.remove(s)
        }

        for (s in pendingShops) {
            runCatching {
                withContext(Dispatchers.IO) {
                    api.unfollowShop(
                        s.id
                    )
                }
            }.onFailure {
                ErrorLogger.instance.e(it, "error.")
            }
        }
        action()
    }

    fun getUserLocation(): UserLocation {
        return commonPreference.getZenveraUserLocation()
    }

    /**
     * The factory publishes each source with postValue, so if that post has not been delivered
     * yet, value is null and nothing is invalidated.
     */
    override fun onRefresh() {
        cleared = true
        sourceFactory.sourceLiveData.value?.invalidate()
    }

    /**
     * Each shop is queued once, however often it is added.
     */
    fun addPendingShop(data: FlyerShopDto) {
        if (!pendingShops.contains(data)) {
            pendingShops.add(data)
        }
    }

    /**
     * After a successful follow, the current ISO 8601 time is passed to
     * setFirstAddFollowZenveraShopTime along with the follow event.
     */
    fun followShop(flyerShopDto: FlyerShopDto, isFollowed: Boolean) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { api.followShop(flyerShopDto.id) }
            }.onSuccess {
                _followEvent.postValue(SingleUseHolder(Pair(flyerShopDto, isFollowed)))
                commonPreference.setFirstAddFollowZenveraShopTime(DateUtils.instance.nowIso8601())
            }.onFailure {
                ErrorLogger.instance.e(it, "error.")
            }
        }
    }

    /**
     * For input types outside the four listed, or when nothing is selected, onSucceeded gets null
     * and no request is made. Otherwise every selected id goes out in one updateFollowedShops
     * call, and onSucceeded receives the selectedShops list itself, not a copy.
     */
    fun submitSelectedShops(onSucceeded: (List<FlyerShopDto>?) -> Unit, onFailed: () -> Unit) =
        viewModelScope.launch {
            val needFollow = (inputType === SearchLocationType.KEYWORD
                    || inputType === SearchLocationType.MY_AERA
                    || inputType === SearchLocationType.MY_AREA_SETTING
                    || inputType === SearchLocationType.MY_LOCATION)

            if (!needFollow || selectedShops.isEmpty()) {
                onSucceeded(null)
                return@launch
            }

            val ids = selectedShops.map { it.id }
            runCatching {
                withContext(Dispatchers.IO) {
                    api.updateFollowedShops(
                        FlyerShopFollowIdsDto(ids.toMutableList())
                    )
                }
            }.onSuccess {
                onSucceeded(selectedShops)
                commonPreference.setFirstAddFollowZenveraShopTime(DateUtils.instance.nowIso8601())
            }.onFailure {
                onFailed()
            }
        }

    /**
     * Initial loads pass true and later pages pass false; either way the loading indicator is
     * cleared and refreshEvent fires.
     */
    private fun postRefreshState(state: Boolean) {
        refreshEvent.postValue(Unit)
        loadingState.postValue(false)
        refreshingState.postValue(state)
    }

    /**
     * The paging library calls create for the first load and again after each invalidation;
     * posting the new source lets onRefresh reach the current one.
     */
    inner class ShopSourceFactory(private val api: FlyerApi) : DataSource.Factory<Int, ZenveraShopItem>() {

        val sourceLiveData = MutableLiveData<FlyerShopDataSource>()

        override fun create(): DataSource<Int, ZenveraShopItem> {
            val dataSource = FlyerShopDataSource(api)
            sourceLiveData.postValue(dataSource)
            return dataSource
        }
    }

    /**
     * Keys are 1-based page numbers, and only forward paging is implemented.
     */
    inner class FlyerShopDataSource(private val api: FlyerApi) : PageKeyedDataSource<Int, ZenveraShopItem>() {
        override fun loadAfter(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, ZenveraShopItem>
        ) {
            // The load runs in viewModelScope and this method returns at once, so callback is
            // invoked later from the coroutine.
            viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        // KEYWORD searches by the keyword, and every other input type searches
                        // near the given coordinates.
                        when (inputType) {
                            SearchLocationType.KEYWORD -> {
                                api.searchFlyerShops(
                                    keyword,
                                    params.key,
                                    10
                                )
                            }
                            else -> {
                                api.getFlyerShopsNearby(
                                    latitud.toFloat(),
                                    longitude.toFloat(),
                                    params.key,
                                    10
                                )
                            }
                        }
                    }
                }.onSuccess {
                    if (it.isSuccessful) {
                        it.body()?.run {
                            emptyState.postValue(false)
                            val adapterItems = data.flyerShops.map {
                                ZenveraShopItem(it, adapterListener)
                            }
                            // The next key is the current page plus one while the response reports
                            // more pages, so page 2 leads to 3; null tells the paged list to stop
                            // loading.
                            callback.onResult(
                                adapterItems,
                                if (it.hasNextPage()) params.key + 1 else null
                            )
                        }
                    } else {
                        // A failed later page does not mark the list empty, because earlier pages
                        // are already shown.
                        emptyState.postValue(false)
                    }
                    postRefreshState(false)
                }.onFailure {
                    ErrorLogger.instance.e(it, "error.")
                    postRefreshState(false)
                }
            }
        }

        override fun loadBefore(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, ZenveraShopItem>
        ) {
            // Only forward paging is supported.
        }

        override fun loadInitial(
            params: PageKeyedDataSource.LoadInitialParams<Int>,
            callback: PageKeyedDataSource.LoadInitialCallback<Int, ZenveraShopItem>
        ) {
            // After onRefresh the swipe indicator is already visible, so the separate loading
            // indicator is skipped once; resetting the flag makes later sources show it again.
            if (!cleared) {
                loadingState.postValue(true)
            }
            cleared = false
            viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        when (inputType) {
                            SearchLocationType.KEYWORD -> {
                                api.searchFlyerShops(
                                    keyword,
                                    1,
                                    10
                                )
                            }
                            else -> {
                                api.getFlyerShopsNearby(
                                    latitud.toFloat(),
                                    longitude.toFloat(),
                                    1,
                                    10
                                )
                            }
                        }
                    }
                }.onSuccess { it ->
                    if (it.isSuccessful) {
                        it.body()?.run {
                            // When there are no shops, only the empty state is posted and the
                            // callback is not called.
                            if (data.flyerShops.isNullOrEmpty()) {
                                emptyState.postValue(true)
                            } else {
                                emptyState.postValue(false)
                                // In the my-area setting flow the two nearest shops come pre-followed.
                                val adapterItems =
                                    data.flyerShops.mapIndexed { index, dto ->
                                        val entity =
                                            if (inputType === SearchLocationType.MY_AREA_SETTING
                                                && index < 2
                                            ) {
                                                // Example: with five shops in the MY_AREA_SETTING
                                                // flow, indexes 0 and 1 are copied with isFollowed
                                                // set to true, and indexes 2 to 4 pass through
                                                // unchanged.
                                                dto.copy(isFollowed = true)
                                            } else {
                                                dto
                                            }

                                        ZenveraShopItem(entity, adapterListener)
                                    }
                                // The previous key is null because there is no backward paging;
                                // the next key is 2 because this first request asked for page 1.
                                callback.onResult(
                                    adapterItems,
                                    null,
                                    if (it.hasNextPage()) 2 else null
                                )
                            }
                        }
                    } else {
                        emptyState.postValue(true)
                    }
                    postRefreshState(true)
                }.onFailure {
                    ErrorLogger.instance.e(it, "error.")
                    postRefreshState(true)
                }
            }
        }

    }

    /**
     * The items share one instance of this listener, which routes follow toggles according to the
     * search input type.
     */
    inner class ShopActionListener : ZenveraShopItem.ZenveraShopListener {
        override fun onFollowChanged(data: FlyerShopDto, isFollowed: Boolean) {
            // These four input types only record the change locally and post the event right away;
            // the API is called later by submitSelectedShops.
            when (inputType) {
                SearchLocationType.KEYWORD,
                SearchLocationType.MY_AERA,
                SearchLocationType.MY_AREA_SETTING,
                SearchLocationType.MY_LOCATION -> {
                    if (isFollowed) {
                        _followEvent.postValue(
                            SingleUseHolder(
                                data to isFollowed
                            )
                        )
                        selectedShops.add(data)
                    }
                    if (!isFollowed) {
                        _unfollowEvent.postValue(
                            SingleUseHolder(
                                data to isFollowed
                            )
                        )
                        // Shops that are not selected are left alone, and only the event is
                        // posted.
                        if (selectedShops.contains(data)) {
                            selectedShops.remove(data)
                        }
                    }
                }
                else -> {
                    // Every other input type calls the API at once, and the event is posted only
                    // after the request succeeds.
                    if (isFollowed) {
                        followShop(data, isFollowed)
                    }
                    if (!isFollowed) {
                        unfollowShop(data, isFollowed)
                    }
                }
            }
        }

        /**
         * The click is passed on as-is through shopClickEvent.
         */
        override fun onShopClicked(flyerShop: FlyerShopDto) {
            shopClickEvent.postValue(flyerShop)
        }
    }

}
