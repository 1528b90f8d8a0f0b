/*
 * Loads a paged list of live streams from the repository and publishes the pages, a loading flag
 * and errors as LiveData; it also sends list taps and screen views to analytics and opens detail
 * screens through the router. loadLives resets to page 1 and increments a generation counter.
 * loadMore asks for the next page and keeps the result only if no reset happened while it ran.
 * Each emission on lives pairs the page's entries with a flag that is true only for the first
 * page.
 */
package live

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import app.param.AppConfig
import app.repository.LiveRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AppRouter
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.live.LiveState
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import logging.ErrorLogger

class LiveViewModel(
    private val liveRepository: LiveRepository,
    private val configInterface: AppConfig,
    private val router: AppRouter,
    private val logger: AnalyticsTracker,
    private val screen: ScreenName
) : ViewModel() {
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    // First: whether this is the first page, second: the lives of the loaded page
    private val livesMutable = MutableLiveData<Pair<Boolean, List<Any>>>()
    val lives: LiveData<Pair<Boolean, List<Any>>> = livesMutable

    /**
     * Both loadLives and loadMore post their failures here, after logging them.
     */
    private val _errors = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = _errors

    var page = 1
    /**
     * Incremented by every loadLives; a loadMore response is dropped if the counter has changed
     * since the request, e.g. a page-3 request started at generation 1 is ignored after a refresh
     * moves it to 2.
     */
    private var pageGeneration = 0
    /**
     * Starts false, so loadMore does nothing until a successful loadLives reports a next page.
     */
    private var hasMore = false
    private var loadingMore = false
    val configText: String
        get() = configInterface.configText()

    // Live配信のリスト
    fun loadLives() {
        // Held together with the check in loadMore, so a pending next-page response sees the new
        // generation and page together.
        synchronized(this) {
            pageGeneration += 1
            page = 1
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                loadingMutable.postValue(true)
                liveRepository.searchLives(page, 10, null, null)
            }.onSuccess { response ->
                loadingMutable.postValue(false)
                hasMore = ApiErrorParser.hasNextPage(response)
                // A missing body, data or lives list gives an empty list, which is still posted as
                // the first page.
                val lives = response.body()?.data?.lives?.map {
                    it.toEntity()
                } ?: emptyList()
                livesMutable.postValue(Pair(true, lives))
            }.onFailure {
                ErrorLogger.logger.d(it)
                loadingMutable.postValue(false)
                _errors.postValue(it)
            }
        }
    }

    // Loads the next page, only while more pages exist and no other load is running
    fun loadMore() {
        // loadingMore is set on the calling thread before the launch, so a second call made before
        // the request ends returns without loading.
        if (hasMore && !loadingMore) {
            loadingMore = true
            // page is not advanced here but only after a current response, so a failed request is
            // retried for the same page next time.
            val requestPage = page + 1
            val requestGeneration = pageGeneration
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    liveRepository.searchLives(requestPage, 10, null, null)
                }.onSuccess { response ->
                    loadingMore = false
                    val current = synchronized(this@LiveViewModel) {
                        if (requestGeneration == pageGeneration) {
                            page = requestPage
                            true
                        } else {
                            false
                        }
                    }
                    // For a stale response, hasMore and lives are left as the newer loadLives set
                    // them.
                    if (!current) return@onSuccess
                    hasMore = ApiErrorParser.hasNextPage(response)
                    val lives = response.body()?.data?.lives?.map {
                        it.toEntity()
                    } ?: emptyList()
                    livesMutable.postValue(Pair(false, lives))
                }.onFailure {
                    ErrorLogger.logger.d(it)
                    loadingMore = false
                    _errors.postValue(it)
                }
            }
        }
    }

    // region LiveList
    fun reportLiveState(liveId: Long, position: Int, state: LiveState) {
        // STREAMING and READY each have their own label; every other state gets the third label.
        val statusLabel = when (state) {
            LiveState.STREAMING -> "配信中"
            LiveState.READY -> "配信予定"
            else -> "過去配信分"
        }
        logger.trackLiveTappedList(liveId, position, statusLabel)
    }

    // endregion

    // region Analytics
    fun logScreenView() {
        logger.trackLiveViewedList(screen)
    }
    // endregion

    // region RouterActions
    fun openLive(context: Context, liveId: Long) {
        router.openRankingPage(context, liveId, ScreenName.LIVE_LIST, TapAction.TAP_LIVE_LIST)
    }

    fun openLiveWithAdvertiser(context: Context, liveId: Long, advertiser: AdvertiserDto?) {
        router.openAdvertiserCampaign(context, liveId, advertiser, ScreenName.LIVE_LIST)
    }
    // endregion

    companion object
}
