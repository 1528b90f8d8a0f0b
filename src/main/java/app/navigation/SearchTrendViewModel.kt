/*
 * Supplies trend keywords and search history to a search window and turns keyword taps into
 * single-use search events. At construction it fetches trends and then stored history on the IO
 * dispatcher. TrendKeywordCallback methods log analytics and post keyword and SearchType pairs. A
 * clear request wipes the stored history and posts an empty list, while a close request posts a
 * Unit event.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.SearchTrendApi
import app.history2.SearchHistoryStore
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.SearchType
import app.recipe2.TrendKeywordCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.recipe.PrWordsDto
import tv.every.delishkitchen.core.model.recipe.TrendKeywordsDto
import util.once.SingleUseHolder

class SearchTrendViewModel(
  private val searchTrendApi: SearchTrendApi,
  private val keywordHistoryPreference: SearchHistoryStore,
  private val logger: AnalyticsTracker
) : ViewModel(), TrendKeywordCallback {

  private val trendKeywords = MutableLiveData<TrendKeywordsDto>()
  private val historyKeywords = MutableLiveData<List<String>>()
  private val searchEvents = MutableLiveData<SingleUseHolder<Pair<String, SearchType>>>()
  /**
   * Emits Unit, so observers are notified on every close request, not only on a change of value.
   */
  private val historyCleared = MutableLiveData<Unit>()

  init {
    loadSearchTrends()
  }

  private fun clearHistory() {
    keywordHistoryPreference.clearKeywords()
    historyKeywords.postValue(emptyList())
  }

  private fun loadSearchTrends() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        // History is posted only after the trend fetch succeeds. If it throws, neither value is
        // posted and reloadHistory does nothing afterwards.
        trendKeywords.postValue(searchTrendApi.getSearchTrends().data.trendKeywords)
        historyKeywords.postValue(keywordHistoryPreference.getKeywords())
      } catch (e: Exception) {
        // do nothing
      }
    }
  }

  fun reloadHistory() {
    // trendKeywordsが表示されている場合のみ更新する
    if (trendKeywords.value == null) return
    historyKeywords.postValue(keywordHistoryPreference.getKeywords())
  }

  fun getHistoryClearedEvent(): LiveData<Unit> = historyCleared

  fun getSearchEvents(): LiveData<SingleUseHolder<Pair<String, SearchType>>> {
    return searchEvents
  }

  fun getHistoryKeywords(): LiveData<List<String>> {
    return historyKeywords
  }

  fun getTrendKeywords(): LiveData<TrendKeywordsDto> {
    return trendKeywords
  }

  override fun onTrendKeywordSelected(
    keyword: String,
    trendKeywords: TrendKeywordsDto,
    context: Context
  ) {
    // The position is the keyword's index in the trend list, or -1 if it is absent. This path only
    // logs and starts no search.
    logger.trackViewedSearchWindowTrendKeyword(
      ScreenName.CUSTOM_MEAL_MENU_SEARCH,
      keyword,
      trendKeywords.keywords.indexOf(keyword),
      trendKeywords.updatedAt
    )
  }

  override fun onTrendKeywordLongPressed(
    keyword: String,
    trendKeywords: TrendKeywordsDto,
    context: Context
  ) {
    // Unlike a plain selection, a long press both logs the tap and starts a search tagged
    // TREND_KEYWORD.
    logger.trackTappedTrendKeyword(
      ScreenName.CUSTOM_MEAL_MENU_SEARCH,
      keyword,
      trendKeywords.keywords.indexOf(keyword),
      trendKeywords.updatedAt
    )
    searchEvents.postValue(
      SingleUseHolder(keyword to SearchType.TREND_KEYWORD)
    )
  }

  override fun onPrWordsSelected(keyword: String, prWords: PrWordsDto) {
  }

  override fun onKeywordSelected(history: String) {
    // History searches are tagged SEARCH_HISTORY and are not logged.
    searchEvents.postValue(
      SingleUseHolder(history to SearchType.SEARCH_HISTORY)
    )
  }

  override fun onCloseRequested() {
    historyCleared.postValue(Unit)
  }

  override fun onClearRequested() {
    // The store is cleared on the caller's thread before the empty list is posted.
    clearHistory()
  }

  override fun onKeywordDismissed(keywords: String) {
  }

}
