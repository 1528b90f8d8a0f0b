/*
 * Backs the search window, exposing search trends, keyword history and selection events as
 * LiveData. As a TrendKeywordCallback, it receives taps from the list items and turns them into
 * those events or analytics calls. Trends are fetched once on the IO dispatcher and published with
 * postValue. History is read from and cleared in SearchHistoryStore on the caller's thread. Trend
 * taps are logged only when the context is a TopActivity with a current screen name.
 */
package tv.every.delishkitchen.ui.top.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.SearchTrendApi
import app.history2.SearchHistoryStore
import app.logging.AnalyticsTracker
import app.menu.SearchType
import app.recipe2.TrendKeywordCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.recipe.PrWordsDto
import tv.every.delishkitchen.core.model.recipe.SearchTrend
import tv.every.delishkitchen.core.model.recipe.TrendKeywordsDto
import tv.every.delishkitchen.ui.top.TopActivity

class SearchTrendAndHistoryViewModel(
    private val searchTrendApi: SearchTrendApi,
    private val keywordHistoryPreference: SearchHistoryStore,
    private val logger: AnalyticsTracker,
) : ViewModel(),
    TrendKeywordCallback {
    private val _searchTrend = MutableLiveData<SearchTrend>()
    val searchTrend: LiveData<SearchTrend>
        get() = _searchTrend
    /**
     * Becomes true only after a successful fetch, so a failed request leaves later
     * loadSearchTrends calls free to retry.
     */
    var loaded = false

    private val _keywordHistory = MutableLiveData<List<String>>()

    /**
     * 検索ワード履歴情報(List<String>)
     */
    val keywordHistory: LiveData<List<String>>
        get() = _keywordHistory

    private val _onSearchHistoryEvent = MutableLiveData<Pair<String, SearchType>>()
    val searchHistoryEvent: LiveData<Pair<String, SearchType>>
        get() = _onSearchHistoryEvent

    private val _onPrWordsEvent = MutableLiveData<Pair<String, Int>>()
    val prWordsEvent: LiveData<Pair<String, Int>>
        get() = _onPrWordsEvent

    private val _onDismissedKeywords = MutableLiveData<String>()

    /**
     * キーワード除外のイベント
     */
    val dismissedKeywords: LiveData<String>
        get() = _onDismissedKeywords

    private val _onClose = MutableLiveData<Unit>()
    val closeEvent: LiveData<Unit>
        get() = _onClose

    /**
     * Clears the store first, then emits an empty list, so observers update without reloading from
     * the store.
     */
    private fun clearKeywordHistory() {
        keywordHistoryPreference.clearKeywords()
        _keywordHistory.value = emptyList<String>()
    }

    override fun onKeywordSelected(history: String) {
        _onSearchHistoryEvent.value =
            history to SearchType.SEARCH_HISTORY
    }

    override fun onPrWordsSelected(
        keyword: String,
        prWords: PrWordsDto,
    ) {
        // indexOf gives the position within prWords.keywords: for keywords [a, b, c], "b" yields
        // 1, and a keyword not in the list yields -1.
        val index = prWords.keywords.indexOf(keyword)

        _onPrWordsEvent.value = keyword to index
    }

    override fun onKeywordDismissed(keywords: String) {
        _onDismissedKeywords.value = keywords
    }

    override fun onClearRequested() {
        clearKeywordHistory()
    }

    fun loadKeywordHistory() {
        // Uses setValue, so it must run on the main thread.
        _keywordHistory.value = keywordHistoryPreference.getKeywords()
    }

    fun loadSearchTrends() {
        // Skips the request once trends have loaded; calls made while a request is still in flight
        // still launch another one.
        if (loaded) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = searchTrendApi.getSearchTrends()
                // postValue is required here because this coroutine runs on Dispatchers.IO, not
                // the main thread.
                _searchTrend.postValue(response.data)
                loaded = true
            } catch (e: Exception) {
                // failures are ignored; a later call retries
            }
        }
    }

    override fun onTrendKeywordSelected(
        keyword: String,
        trendKeywords: TrendKeywordsDto,
        context: Context?,
    ) {
        // Returns without logging when the context is not a TopActivity or it has no current
        // screen name.
        val activity = context as? TopActivity ?: return
        val userStatus = activity.currentScreenName ?: return

        // As with PR words, the position is -1 when the keyword is missing from
        // trendKeywords.keywords.
        val index = trendKeywords.keywords.indexOf(keyword)

        logger.trackViewedSearchWindowTrendKeyword(
            userStatus,
            keyword,
            index,
            trendKeywords.updatedAt
        )
    }

    override fun onCloseRequested() {
        _onClose.value = Unit
    }

    /**
     * Unlike onTrendKeywordSelected, this skips only the logging when no screen name is available,
     * and still emits the search event.
     */
    override fun onTrendKeywordLongPressed(
        keyword: String,
        trendKeywords: TrendKeywordsDto,
        context: Context?,
    ) {
        val activity = context as? TopActivity
        val userStatus = activity?.currentScreenName
        if (userStatus != null) {
            val index = trendKeywords.keywords.indexOf(keyword)

            logger.trackTappedTrendKeyword(
                userStatus,
                keyword,
                index,
                trendKeywords.updatedAt
            )
        }

        // Uses the same LiveData as history selection, with TREND_KEYWORD as the type so observers
        // can tell the source apart.
        _onSearchHistoryEvent.value =
            keyword to SearchType.TREND_KEYWORD
    }
}
