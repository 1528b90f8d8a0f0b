/*
 * Checks the article feature: the latest-articles list and an article's contents loaded through
 * view models from a local backend, a recipe row in the running app opening the viewer, and a
 * rotation of the list screen. The view model test builds its dependencies itself and replaces the
 * ones it never calls with proxies that return null. The screen tests run under MainApplication
 * and use Screen. awaitValue and rowsShown poll the main looper until a load finishes or about 5 s
 * have passed.
 */
package tv.every.delishkitchen.features.article

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.ArticleApi
import app.api.RecipeApi
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.repository.ArticleRepository
import app.repository.RecipeRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import app.param.AppConfig
import dao.RecipeViewHistoryDao
import navigation.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import java.lang.reflect.Proxy

/**
 * The latest articles come from the backend page by page, and the one tapped opens with its contents; in the app, a
 * touch on an article's recipe row opens the recipe viewer.
 */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ArticleViewModelTest {
    /**
     * Waits for the first non-null value, in up to 100 rounds of 50 ms, and returns null if none
     * arrives.
     */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (data.value != null) break
            Thread.sleep(50)
        }
        return data.value
    }

    /**
     * Each call on the proxy returns null. A method returning a primitive would throw, so only
     * dependencies these tests never call are built this way.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theLatestArticlesListAndTheTappedOneOpens() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
        val logger = AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app))
        // Neither screen routes, shares or opens a recipe here.
        val router = unused<AppRouter>()
        val repository = ArticleRepository(retrofit.create(ArticleApi::class.java))

        // true is passed to loadArticles for this first load, and the articles LiveData is read
        // once it is set.
        val list = ArticleListViewModel(app, repository, router, logger)
        list.loadArticles(true)
        val page = awaitValue(list.articles)!!
        // The first page holds articles 1 and 2, and only the second has an advertiser.
        assertEquals(listOf(1L, 2L), page.map { it.id })
        assertEquals(listOf(null, 1L), page.map { it.advertiserId })

        // The article id and the screen it was opened from reach the view model through its saved
        // state. The second article of the page is the one opened.
        val article = ArticleViewModel(SavedStateHandle(mapOf("key_extra_article_id" to page[1].id, "key_extra_from" to ScreenName.LATEST_ARTICLES)),
            repository, RecipeRepository(unused<RecipeViewHistoryDao>(), retrofit.create(RecipeApi::class.java)), unused<AppConfig>(), router, logger)
        article.loadArticle()
        val shown = awaitValue(article.article)!!
        assertEquals("冬野菜をおいしく食べる", shown.title)
        assertTrue(shown.contents!!.isNotEmpty())
    }

    @Test
    @Config(application = MainApplication::class)
    fun aTouchOnAnArticlesRecipeRowOpensTheViewer() {
        Screen.launch("", 2000)
        val article = Screen.launch("https://recipes.example/articles/1", 2000)
        // The recipe rows follow the article's text: the user scrolls down to them.
        val rows = article.findViewById<RecyclerView>(R.id.article_recycler)!!
        // The recipe rows come last in the adapter, so the list scrolls to its final position
        // before the tap can find the row.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        Screen.tap(article, "甘辛ダレでご飯がすすむ鶏の照り焼き")

        // The recipe is fetched first, then the viewer opens on it.
        val app = RuntimeEnvironment.getApplication()
        // The viewer starts only after the recipe is fetched, so the next started activity is
        // polled up to 100 times, 50 ms apart.
        var next = shadowOf(app).nextStartedActivity
        for (i in 0 until 100) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
    }

    /** Waits out the latest-articles list's load, then counts the rows it shows. */
    private fun rowsShown(activity: ArticleListActivity): Int {
        // ViewModelProvider returns the activity's own view model, so isLoading is the one the
        // screen is using.
        val model = ViewModelProvider(activity)[ArticleListViewModel::class.java]
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.isLoading.value == false) break
            Thread.sleep(50)
        }
        // The count read is the adapter's item count, not the views laid out on screen.
        return activity.findViewById<RecyclerView>(R.id.article_recycler)!!.adapter!!.itemCount
    }

    @Test
    @Config(application = MainApplication::class)
    fun aRotationShowsTheLatestArticlesOnce() {
        Screen.launch("", 2000)
        // Only create runs first, so the scroll listeners can be removed before the list is first
        // laid out.
        val controller = Robolectric.buildActivity(ArticleListActivity::class.java).create()
        // The stand-in's two articles fill no screen, which would at once ask for the (empty) next page.
        controller.get().findViewById<RecyclerView>(R.id.article_recycler)!!.clearOnScrollListeners()
        controller.start().postCreate(null).resume().visible()
        val shown = rowsShown(controller.get())
        // recreate rebuilds the activity as a rotation does. The same number of rows afterwards
        // shows the list was not added a second time.
        controller.recreate()
        assertEquals(shown, rowsShown(controller.get()))
    }
}
