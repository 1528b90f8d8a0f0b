/*
 * Before each test, the category screen opens for category 1 against the local backend, with an
 * anonymous user in prefs and Koin singles for the APIs, repository, prefs, settings and tracker.
 * awaitList idles the main looper and forces a tall layout of the RecyclerView, so its rows exist
 * as children, and retries until a check passes. The tests compare the shown recipes and child
 * categories with the backend, end the screen after loading, and favorite a recipe.
 */
package app.category

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.abtest.AbTestPreferencesWrapper
import app.api.CategoryApi
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import app.menu.ScreenTab
import app.repository.RecommendRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.ui.category.CategoryActivity

/** The category screen lists the recipes of the chosen category, and its child categories above them. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CategoryScreenTest {
    private lateinit var retrofit: Retrofit
    private lateinit var screen: ActivityController<CategoryActivity>
    private lateinit var list: RecyclerView

    @Before
    fun openTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // Signed in, as the app is from its start, so that a favorite is kept.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "category-test-device", null)).data.user
        }
        startKoin {
            modules(module {
                single { retrofit.create(RecipeApi::class.java) }
                single { retrofit.create(FavoriteApi::class.java) }
                single { RecommendRepository(retrofit.create(CategoryApi::class.java)) }
                single { prefs }
                single<SettingsStore> { AbTestPreferencesWrapper(app) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // 主菜 (1) holds 肉料理 (11), 魚料理 (12) and 卵・豆腐料理 (13).
        val intent = CategoryActivity.createIntent(app, 0L, 1L, ScreenTab.FIND_CATEGORY)
        screen = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup()
        list = screen.get().findViewById(R.id.category_content_recycler_view)!!
    }

    /** Lays the list out as it loads until [done] holds. */
    private fun awaitList(done: () -> Boolean): Boolean {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // A measure spec of 0 is UNSPECIFIED with size 0, which lets the list size itself
            // before the fixed layout below.
            list.measure(0, 0)
            // The 20000-pixel height lets many rows be laid out at once, since a RecyclerView only
            // creates children for the area it fills.
            list.layout(0, 0, 1080, 20000)
            if (done()) return true
            Thread.sleep(50)
        }
        // About 5 seconds of tries have passed; two tests assert on this result, while the first
        // checks its collected lists instead.
        return false
    }

    /**
     * Only rows attached as children are seen, not every adapter item.
     */
    private fun rows() = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun theScreenListsTheCategorysRecipesAndItsChildren() {
        // The backend is asked directly, with the same client, for category 1's recipes, and each
        // is turned into "lead title", the text a recipe row's title view is expected to show.
        val expected = runBlocking { retrofit.create(RecipeApi::class.java).getRecipesByTag(1L, 1, 5) }
            .body()!!.data.recipes.map { "${it.lead} ${it.title}" }
        val shown = mutableListOf<String>()
        val categories = mutableListOf<String>()
        awaitList {
            // Each try rebuilds both lists from the current rows, so rows seen in an earlier
            // layout are not counted twice.
            shown.clear()
            categories.clear()
            for (row in rows()) {
                // Recipe rows and category rows are told apart by which text view they contain; a
                // row with neither adds nothing.
                row.findViewById<TextView>(R.id.search_result_item_title_text_view)?.let { shown.add(it.text.toString()) }
                row.findViewById<TextView>(R.id.search_category_name)?.let { categories.add(it.text.toString()) }
            }
            shown.size >= expected.size && categories.isNotEmpty()
        }

        // Guards against an empty expected list, which would let the comparison below pass with
        // nothing shown.
        assertTrue(expected.isNotEmpty())
        // The list may hold more rows than the fetched page, so only its leading rows are
        // compared.
        assertEquals(expected, shown.take(expected.size))
        assertEquals(listOf("肉料理", "魚料理", "卵・豆腐料理"), categories)
        assertEquals("主菜", screen.get().title)
    }

    @Test
    fun theScreenEndsWithoutErrorAfterItsListLoaded() {
        assertTrue(awaitList { rows().any { it.findViewById<View>(R.id.search_result_item_title_text_view) != null } })
        // The remaining lifecycle steps run only once the list has loaded; the test passes if none
        // of them throws and the activity ends destroyed.
        screen.pause().stop().destroy()
        assertTrue(screen.get().isDestroyed)
    }

    @Test
    fun aRecipeFavoritedFromTheListShowsAsAFavorite() {
        assertTrue(awaitList { rows().any { it.findViewById<View>(R.id.recipe_item_fav_wrap_layout) != null } })
        // Clicks the favorite area of the first attached row that has one.
        rows().firstNotNullOf { it.findViewById<View>(R.id.recipe_item_fav_wrap_layout) }.performClick()
        assertTrue(awaitList { rows().any { it.findViewById<View>(R.id.recipe_item_fav_select_image_view)?.visibility == View.VISIBLE } })
    }
}
