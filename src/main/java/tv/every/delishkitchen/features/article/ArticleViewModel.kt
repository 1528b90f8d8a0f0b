/*
 * Drives an article detail screen. It loads one article by the id held in saved state, then sends
 * taps on links, curations, URLs and recipes through the router and logs them with the screen the
 * user came from. Failures from both network calls go to one error LiveData, wrapped in a type
 * that separates article failures from recipe failures. Sharing and read-progress logging use the
 * loaded article, so they do nothing until loadArticle has succeeded.
 */
package tv.every.delishkitchen.features.article

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.param.AppConfig
import app.article.content.ArticleValueError
import app.article.content.ArticleWrapperError
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function3
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import navigation.AppRouter
import app.repository.ArticleRepository
import app.repository.RecipeRepository
import tv.every.delishkitchen.core.model.article.Article
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class ArticleViewModel(
    savedStateHandle: SavedStateHandle,
    private val articleRepository: ArticleRepository,
    private val recipeRepository: RecipeRepository,
    private val configInterface: AppConfig,
    private val router: AppRouter,
    private val logger: AnalyticsTracker
) : ViewModel() {

    /**
     * Any stored Number is accepted and widened to Long. A missing id throws IllegalStateException
     * during construction, so every caller must supply it.
     */
    private val articleId: Long =
        savedStateHandle.get<Number>("key_extra_article_id")?.toLong()
            ?: error("Required value was null.")
    private val from: ScreenName =
        savedStateHandle["key_extra_from"]
            ?: ScreenName.UNKNOWN

    private val loadingLiveData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingLiveData

    private val articleLiveData = MutableLiveData<Article>()
    val article: LiveData<Article> = articleLiveData

    private val errorLiveData = MutableLiveData<Any>()
    val error: LiveData<Any> = errorLiveData

    /**
     * There is no in-flight check here: each call starts its own request, and whichever request
     * finishes last sets the article and the loading flag.
     */
    fun loadArticle() = viewModelScope.launch {
        runCatching {
            loadingLiveData.value = true
            articleRepository.getArticle(articleId)
        }.onSuccess { result ->
            loadingLiveData.value = false
            articleLiveData.value = result
        }.onFailure {
            loadingLiveData.value = false
            errorLiveData.value = ArticleValueError(it)
        }
    }

    fun onArticleLinkTapped(link: String) {
        logger.trackTappedArticleLink(articleId, link, from)
    }

    fun openCurationPage(
        context: Context,
        curationId: Long
    ) {
        router.openCurationPage(context, curationId, from)
        logger.pushReferrer(from, TapAction.NONE)
    }

    fun openCuration(
        context: Context,
        curation: CurationDto
    ) {
        router.openCuration(context, curation)
    }

    fun openUrl(
        context: Context,
        url: String
    ) {
        router.openWithScheme(context, url, from)
    }

    /**
     * Fetches a single recipe by id, then opens it as a one-item list at position 0. On failure
     * nothing opens, and the error goes to error instead.
     */
    fun openRecipe(context: Context, recipeId: Long) = viewModelScope.launch {
        runCatching {
            loadingLiveData.value = true
            recipeRepository.getRecipe2(recipeId)
        }.onSuccess { result ->
            loadingLiveData.value = false
            router.routeToRecipes(context, listOf(result), 0, false)
        }.onFailure {
            loadingLiveData.value = false
            errorLiveData.value = ArticleWrapperError(it)
        }
    }

    fun openRecipes(
        context: Context,
        recipes: List<RecipeDto>,
        position: Int
    ) {
        router.routeToRecipes(context, recipes, position, false)
    }

    fun shareArticle(param: Function3<String, String, Long, Unit>) {
        val article = articleLiveData.value ?: return

        // The callback receives, in this order, the web view base URL, the article title and the
        // article id.
        param.invoke(configInterface.getWebviewBaseUrl(), article.title, article.id)
    }

    private var readProgress: Float = 0f
    private var maxReadProgress: Float = 0f

    /**
     * readProgress keeps the latest value and maxReadProgress the highest seen, so updates of 0.3,
     * 0.8 and 0.5 leave 0.5 and 0.8. Because the maximum starts at 0, values at or below 0 never
     * raise it.
     */
    fun updateReadProgress(progress: Float) {
        readProgress = progress
        if (maxReadProgress < progress) {
            maxReadProgress = progress
        }
    }

    fun onArticleRead() {
        val article = articleLiveData.value ?: return

        // Both the last and the highest progress are logged, with ARTICLE_DETAIL as the current
        // screen and from as the origin.
        logger.trackReadArticle(article.id, readProgress, maxReadProgress, ScreenName.ARTICLE_DETAIL, from)
    }
}
