/*
 * Backs a screen listing the user's followed flyer shops. It fetches them page by page from
 * FlyerApi on the IO dispatcher and publishes each outcome as a SingleUseHolder through LiveData.
 * loadShops restarts at page 1 and raises fetchGeneration. loadNextShops runs only while
 * hasNextPage is true and no fetch is running, and it ignores any result that arrives after a
 * newer reload has begun. Follow, unfollow and sort-position calls publish only on success and
 * otherwise just log. The current sort mode is copied into each FlyerShopItemModel when a page is
 * mapped.
 */
package app.flyer.shop2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FlyerApi
import app.history2.CommonPrefs
import network.ApiErrorParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopItemModel
import tv.every.delishkitchen.core.model.flyer.FlyerSortPositionDto
import tv.every.delishkitchen.core.model.user.UserLocation
import logging.ErrorLogger
import util.once.SingleUseHolder

class FlyerShopViewModel(
    private val flyerApi: FlyerApi,
    private val commonPreference: CommonPrefs
) : ViewModel() {

    companion object {
        /**
         * Page size sent with every getFollowedShops request, from the first page and from every
         * later page.
         */
        private const val perPage = 10
    }

    enum class SortMode {
        Normal,
        Sort // 並べ替えモード
    }

    private val loadingState = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> get() = loadingState
    /**
     * Has no initial value; loadShops sets it true at its start and false once its response or
     * failure has been handled.
     */
    private val refreshingState = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> get() = refreshingState

    private val shopList = MutableLiveData<SingleUseHolder<List<FlyerShopItemModel>>>()
    val shopListLiveData: LiveData<SingleUseHolder<List<FlyerShopItemModel>>> get() = shopList

    private val shopError = MutableLiveData<SingleUseHolder<Unit>>()
    val shopErrorLiveData: LiveData<SingleUseHolder<Unit>> get() = shopError

    private val sortResult = MutableLiveData<SingleUseHolder<Pair<String, Int>>>()
    val sortResultLiveData: LiveData<SingleUseHolder<Pair<String, Int>>>
        get() = sortResult
    /**
     * The Boolean is the caller's isFavorite passed straight back, not a value read from the
     * server.
     */
    private val favoriteResult = MutableLiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>()
    val favoriteResultLiveData: LiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>
        get() = favoriteResult
    private val unfavoriteResult = MutableLiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>()
    val unfavoriteResultLiveData: LiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>> get() = unfavoriteResult

    private val sortModeState: MutableLiveData<SortMode> = MutableLiveData(SortMode.Normal)
    /**
     * The type is inferred as MutableLiveData<SortMode>, and isSortMode reads this same object.
     */
    val sortModeLiveData get() = sortModeState
    val isSortMode: Boolean get() = sortModeLiveData.value == SortMode.Sort

    /**
     * Shared by both loaders, so a page request is refused while a reload or another page is still
     * in flight.
     */
    private var isFetching: Boolean = false
    private var hasNextPage = false
    private var page: Int = 1
    /**
     * A page request captures this value. If loadShops runs in the meantime, the result is
     * dropped: for example, generation 3 is captured, a reload makes it 4, and the late page
     * response is then ignored.
     */
    private var fetchGeneration: Int = 0

    /**
     * Read from commonPreference again on every access.
     */
    val userLocation: UserLocation get() = commonPreference.zenveraUserLocation

    /**
     *  店舗をユーザーのお気に入りに追加
     */
    fun addFavorite(flyerShopDto: FlyerShopDto, isFavorite: Boolean) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Any return without an exception counts as success, and the returned value
                    // itself is not inspected.
                    flyerApi.followShop(flyerShopDto.id)
                }
            }.onSuccess {
                favoriteResult.value = SingleUseHolder(Pair(flyerShopDto, isFavorite))
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * お気に入りの順番を保存する
     */
    fun saveSortPosition(shopId: String, sortIndex: Int) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.updateShopFollowPosition(shopId, FlyerSortPositionDto(sortIndex))
                }
            }.onSuccess {
                sortResult.value = SingleUseHolder(Pair(shopId, sortIndex))
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * お気に入り店舗一覧読み込み
     */
    fun loadShops() {
        // Clears the spinner state; progress for this load is shown through refreshingState
        // instead.
        loadingState.value = false
        isFetching = true
        fetchGeneration += 1
        // Resets paging so that a later loadNextShops asks for page 2.
        page = 1
        refreshingState.value = true
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.getFollowedShops(page, perPage)
                }
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    // Set before the body is checked, so a successful response with a null body
                    // still updates paging.
                    hasNextPage = ApiErrorParser.hasNextPage(response)
                    val items = response.body()?.let { body ->
                        body.data.flyerShops.map {
                            FlyerShopItemModel(data = it, isSort = isSortMode)
                        }
                    }
                    // A null body emits neither a list nor an error.
                    items?.let {
                        shopList.value = SingleUseHolder(it)
                    }
                } else {
                    // On a non-successful response, hasNextPage keeps its earlier value.
                    shopError.value = SingleUseHolder(Unit)
                }
                isFetching = false
                refreshingState.value = false
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
                isFetching = false
                shopError.value = SingleUseHolder(Unit)
                refreshingState.value = false
            }
        }
    }

    /**
     * お気に入り店舗のページネーション処理
     */
    fun loadNextShops() {
        if (!hasNextPage || isFetching) {
            return
        }
        isFetching = true
        // Snapshot compared against fetchGeneration when the response or failure is handled.
        val generation = fetchGeneration
        val nextPage = page + 1
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The page number is advanced only once this page has been received, so a
                    // failed page is requested again by a later call.
                    flyerApi.getFollowedShops(nextPage, perPage)
                }
            }.onSuccess { response ->
                if (generation != fetchGeneration) return@onSuccess
                // Cleared for every current-generation response, successful or not. Because page
                // has not moved, the next call asks for the same page again.
                isFetching = false
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        page = nextPage
                        hasNextPage = ApiErrorParser.hasNextPage(response)
                        val items = body.data.flyerShops.map {
                            FlyerShopItemModel(data = it, isSort = isSortMode)
                        }
                        // Holds only the items of this page, not the pages already loaded.
                        shopList.value = SingleUseHolder(items)
                    }
                }
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
                if (generation != fetchGeneration) return@onFailure
                // A stale failure leaves isFetching alone, since the newer load owns it.
                isFetching = false
            }
        }
    }

    /**
     *  表示制御：　ぐるぐる　開始
     */
    fun showLoading() {
        // postValue lets this be called from any thread; the value is applied later on the main
        // thread.
        loadingState.postValue(true)
    }

    /**
     * 並べ替えモード順変更
     */
    fun toggleSortMode() {
        // A null value, like Sort, switches to Normal. Items already published keep the isSort
        // value they were built with.
        sortModeState.value = when (sortModeState.value) {
            SortMode.Normal -> SortMode.Sort
            else -> SortMode.Normal
        }
    }

    /**
     *  店舗をユーザーのお気に入りから削除
     */
    fun removeFavorite(flyerShopDto: FlyerShopDto, isFavorite: Boolean) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.unfollowShop(flyerShopDto.id)
                }
            }.onSuccess {
                unfavoriteResult.value = SingleUseHolder(Pair(flyerShopDto, isFavorite))
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }
}
