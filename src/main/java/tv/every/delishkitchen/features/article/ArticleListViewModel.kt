/*
 * Pages through article overviews for a list screen and exposes loading state, the latest page and
 * any failure as LiveData. loadArticles keeps page and hasMore between calls, so each call asks
 * for the next page, and a refresh starts again at page one. Tap tracking and article opening pass
 * through to the analytics tracker and the router.
 */
package tv.every.delishkitchen.features.article

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import navigation.AppRouter
import app.repository.ArticleRepository
import util.ScreenUtils
import tv.every.delishkitchen.core.model.article.ArticleOverview

class ArticleListViewModel(
    application: Application,
    private val articleRepository: ArticleRepository,
    private val router: AppRouter,
    private val logger: AnalyticsTracker
) : AndroidViewModel(application) {

    private var page = 1

    private val isTablet = ScreenUtils.isTablet(getApplication<Application>())
    /**
     * This is fixed when the view model is created, so a configuration change during its lifetime
     * does not change the page size.
     */
    private val pageSize = if (isTablet) 20 else 10

    private var hasMore: Boolean = true

    private val loadingLiveData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingLiveData

    private val articlesLiveData = MutableLiveData<List<ArticleOverview>>()
    val articles: LiveData<List<ArticleOverview>> = articlesLiveData

    private val errorLiveData = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = errorLiveData

    fun loadArticles(refresh: Boolean = false) = viewModelScope.launch {
        // After an empty page only refresh calls continue past here.
        if (!hasMore && !refresh) return@launch

        // The flag is set before the fetch suspends, so a second call that arrives while a page is
        // loading is dropped, not queued, and this includes a refresh.
        if (isLoading.value == true) {
            return@launch
        }

        if (refresh) {
            page = 1
            hasMore = true
        }

        loadingLiveData.value = true
        runCatching {
            // page only moves on after a non-empty result, so a failed request retries the same
            // page on the next call.
            articleRepository.getArticleOverviews(page, pageSize)
        }.onSuccess { result ->
            if (result.isNotEmpty()) {
                // 次に取得するページ数をインクリメントする
                page++
            } else {
                // 次に取得するデータが無ければもうデータはない
                hasMore = false
            }

            loadingLiveData.value = false
            // Each success replaces the value with only this page, not the growing list, so an
            // empty page publishes an empty list.
            articlesLiveData.value = result
        }.onFailure {
            loadingLiveData.value = false
            errorLiveData.value = it
        }
    }

    fun trackArticleThumbnailTapped(articleId: Long, number: Int, screen: ScreenName) {
        logger.trackTappedArticleThumbnail(articleId, number, screen)
    }

    fun openArticle(context: Context, articleId: Long) {
        // The screen name is always LATEST_ARTICLES, whatever screen the tap came from, and it is
        // pushed as referrer after navigation starts.
        val screenName = ScreenName.LATEST_ARTICLES
        router.openCurationPage(context, articleId, screenName)
        logger.pushReferrer(screenName, TapAction.NONE)
    }

}
