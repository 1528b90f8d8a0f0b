package app.category

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.abtest.AbTestPreferencesWrapper
import app.api.CategoryApi
import app.api.FavoriteApi
import app.api.RecipeApi
import app.config.FirebaseAnalyticsTracker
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.category.CategoryActivity

/** The category screen lists the recipes of the chosen category, and its child categories above them. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CategoryScreenTest {
    @Test
    fun theScreenListsTheCategorysRecipesAndItsChildren() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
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
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.category_content_recycler_view)!!
        val expected = runBlocking { retrofit.create(RecipeApi::class.java).getRecipesByTag(1L, 1, 5) }
            .body()!!.data.recipes.map { "${it.lead} ${it.title}" }
        val shown = mutableListOf<String>()
        val categories = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            shown.clear()
            categories.clear()
            for (p in 0 until list.childCount) {
                val row = list.getChildAt(p)
                row.findViewById<TextView>(R.id.search_result_item_title_text_view)?.let { shown.add(it.text.toString()) }
                row.findViewById<TextView>(R.id.search_category_name)?.let { categories.add(it.text.toString()) }
            }
            if (shown.size >= expected.size && categories.isNotEmpty()) break
            Thread.sleep(50)
        }

        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown.take(expected.size))
        assertEquals(listOf("肉料理", "魚料理", "卵・豆腐料理"), categories)
        assertEquals("主菜", activity.title)
    }
}
