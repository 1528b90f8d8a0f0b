/*
 * Tests the favorites view model of the my-recipe tab, and the screen that hosts it, against a
 * local backend started for each test. Setup signs in anonymously and stores that user in the
 * prefs the auth interceptor holds. It then starts Koin with FavoriteModule plus a module
 * supplying the context, APIs, repositories, prefs and tracker, and resolves the view model from
 * the global container. Each test seeds favorites or groups through the real APIs and triggers a
 * load. It then polls with waitFor, because results reach the LiveData only after background work.
 */
package app.favorite3

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AuthInterceptor
import app.api.EmailAuthApi
import app.api.FavoriteApi
import app.api.HealthcareApi
import app.api.RecipeApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.di.DatabaseModule
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import tv.every.delishkitchen.core.model.PaymentContext
import app.param.PaymentContextHolder
import app.logging.AnalyticsTracker
import app.repository.RecipeRepository
import app.repository.UserRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.feature_my_recipe.MyRecipeActivity
import tv.every.delishkitchen.repos.FavoriteRepository

/** The my-recipe tab's view model, as its Koin module builds it, against the backend stand-in. */
@RunWith(HostRunner::class)
@Config(application = MyRecipeFavoritesTest.App::class)
class MyRecipeFavoritesTest {
    /** The app's application hands its payment context to the tab's rows; the backend sent none here. */
    class App : Application(), PaymentContextHolder {
        /**
         * Null here, so the tab runs with no payment context at all.
         */
        override val paymentContext: PaymentContext? = null
    }

    private lateinit var favoriteApi: FavoriteApi
    private lateinit var recipeApi: RecipeApi
    private lateinit var viewModel: FavoriteViewModel

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Backend.start returns the port the server listens on. The Gson policy maps the camelCase
        // fields to snake_case JSON names.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The anonymous user goes into the same prefs the interceptor was given, before any other
        // API is created or called.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "my-recipe-test-device", null)).data.user
        }
        favoriteApi = retrofit.create(FavoriteApi::class.java)
        recipeApi = retrofit.create(RecipeApi::class.java)
        startKoin {
            modules(FavoriteModule.getModule(), module {
                single<android.content.Context> { app }
                single { favoriteApi }
                single { retrofit.create(UserApi::class.java) }
                single { RecipeRepository(DatabaseModule().provideAppDatabase(app).getViewHistoryTimeStampDao(), recipeApi) }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
                single { UserRepository(retrofit.create(EmailAuthApi::class.java), get(), retrofit.create(HealthcareApi::class.java), prefs, get()) }
            })
        }
        // Resolved only after startKoin, because its definition comes from the modules registered
        // just above.
        viewModel = GlobalContext.get().get()
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), and drains the main looper each
     * round so posted LiveData updates land. On timeout it returns quietly and leaves the
     * assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
    }

    /**
     * Reads group names straight from the backend, not through the view model, so the test
     * compares server state with what the tab shows.
     */
    private fun groupNames() = runBlocking { favoriteApi.getFavoriteGroups(true, true) }.body()!!.data.favoriteGroups.map { it.name }

    @Test
    fun favoritesAddedShowOnTheMyRecipeTabNewestFirst() {
        val favorites = FavoriteRepository(favoriteApi)
        runBlocking {
            // The recipes are favorited in the order 1001 then 1002. The expected list is the
            // reverse, [1002, 1001], because the newest favorite comes first.
            for (id in listOf(1001L, 1002L)) {
                favorites.toggleFavorite(recipeApi.getRecipe(id, true).data.recipe, {}, {}, {})
            }
        }

        viewModel.loadFavoriteData()
        waitFor { viewModel.favoriteRecipesLive.value != null }

        assertEquals(listOf(1002L, 1001L), viewModel.favoriteRecipesLive.value!!.map { it.recipe.id })
    }

    @Test
    fun aGroupAddedOnTheTabIsCreatedAndAnEmptyNameCreatesNone() {
        // Captured before any group is added, so the later comparison shows exactly which groups
        // were created.
        val before = groupNames()
        viewModel.loadFavoriteData()
        waitFor { viewModel.favoriteGroupsLive.value != null }
        val shown = viewModel.favoriteGroupsLive.value!!.size

        // An empty name comes before a real one. Had the empty name been sent, the server list
        // would hold an extra entry or errorLive would be set.
        viewModel.addFavoriteGroup("")
        viewModel.addFavoriteGroup("夕飯")
        waitFor { viewModel.groupAddedIdLive.value != null }

        // Appending one element to the earlier list means exactly one group was created, and it
        // sits last.
        assertEquals(before + "夕飯", groupNames())
        // The empty name never reached the backend, which would have answered with an error.
        assertNull(viewModel.errorLive.value)
        assertEquals(shown + 1, viewModel.favoriteGroupsLive.value!!.size)
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order. Views of any
     * other kind contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMyRecipeTabShowsTheFavoritedRecipes() {
        val favorites = FavoriteRepository(favoriteApi)
        val titles = runBlocking {
            listOf(1001L, 1002L).map { id ->
                recipeApi.getRecipe(id, true).data.recipe.also { favorites.toggleFavorite(it, {}, {}, {}) }.title
            }
        }
        // The stand-alone my-recipe screen, started by its class name as the host starts it.
        val activity = Robolectric.buildActivity(MyRecipeActivity::class.java).setup().get()
        // The content can be searched only once the activity has put MyRecipeFragment into its
        // container.
        assertTrue(activity.supportFragmentManager.findFragmentById(tv.every.delishkitchen.R.id.container) is MyRecipeFragment)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        waitFor {
            // Each poll measures and lays out the root at 1080 by 20000 px. The tall height gives
            // the list room to lay out rows for both favorited titles before the texts are
            // searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            texts(root).containsAll(titles)
        }

        assertTrue(texts(root).containsAll(titles))
    }
}
