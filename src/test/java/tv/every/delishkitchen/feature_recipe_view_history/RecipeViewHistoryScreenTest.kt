/*
 * Checks the recipe view history screen from a local database the test fills and a backend the
 * screen reads recipes from. open stores each viewed recipe with an outdated title, then its view
 * time, in the app's database. It then registers the dependencies the activity pulls from Koin and
 * builds the activity. The tests then wait for the list rows or the empty message to appear.
 * Because the stored titles differ from the backend's, the titles asserted show that each row
 * reflects the backend's current details.
 */
package tv.every.delishkitchen.feature_recipe_view_history

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.UserApi
import app.config.FirebaseAnalyticsTracker
import app.di.DatabaseModule
import app.history.IxdaLinModules
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.repository.RecipeRepository
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import app.di.ConfigModule
import app.di.NavigatorModule
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** The view history screen lists the recipes viewed on this device, the latest first, as the backend describes them now. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class RecipeViewHistoryScreenTest {
    /** Records the views as the recipe viewer does (the recipe, then its view time) and opens the screen. */
    private fun open(views: List<Pair<Long, String>>): RecipeViewHistoryActivity {
        val app = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        // The database the activity's repository reads is the same one filled below.
        val db = DatabaseModule().provideAppDatabase(app)
        runBlocking {
            for ((id, at) in views) {
                // Only id, title and square video URL are stored. The title "old <id>" never
                // matches a backend title, so an old title showing on screen would fail the test.
                db.getRecipeDao().upsert(gson.fromJson("""{"id":$id,"title":"old $id","square_video":{"url":"v$id"}}""", RecipeDto::class.java))
                db.getViewHistoryTimeStampDao().insert(ViewHistoryTimeStampDto(id, at))
            }
        }
        val prefs = CommonPrefs(app, null)
        // Koin is started inside open, once per test, and gives the activity the repository, APIs,
        // prefs and tracker built here on the local backend.
        startKoin {
            modules(ConfigModule.INSTANCE.module, NavigatorModule.instance.module, IxdaLinModules.koinModule, module {
                single { RecipeRepository(db.getViewHistoryTimeStampDao(), retrofit.create(RecipeApi::class.java)) }
                single { retrofit.create(FavoriteApi::class.java) }
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        val intent = Intent(app, RecipeViewHistoryActivity::class.java)
        return Robolectric.buildActivity(RecipeViewHistoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun viewedRecipesAreListedLatestFirst() {
        // Recipe 1003 is viewed at 10:00 and recipe 1001 at 11:00, so the list should show 1001
        // first, then 1003.
        val activity = open(listOf(1003L to "2026-01-01T10:00:00+09:00", 1001L to "2026-01-01T11:00:00+09:00"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val shown = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out the list at 1080 by 20000 px gives it room to create a
            // child for every row, so the loop can read all titles.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            shown.clear()
            for (p in 0 until list.childCount) {
                list.getChildAt(p).findViewById<TextView>(R.id.cardTitle)?.let { shown.add(it.text.toString()) }
            }
            // The loop ends once two titles are read, or after 100 rounds of 50 ms.
            if (shown.size >= 2) break
            Thread.sleep(50)
        }

        assertEquals(listOf("甘辛ダレでご飯がすすむ 鶏の照り焼き", "ほっとする和の煮物 肉じゃが"), shown)
        // The title asserted is the one the activity sets from its resources.
        assertEquals("Recently viewed recipes", activity.title)

        // A touch on a row's title opens the recipe viewer.
        Screen.tap(activity, "肉じゃが")
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun withNoViewsTheEmptyMessageShows() {
        // With no views stored, the list stays empty once loaded.
        val activity = open(emptyList())
        val message = activity.findViewById<TextView>(R.id.message_text)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (message.visibility == View.VISIBLE) break
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, message.visibility)
        // The progress bar being gone shows the load finished, rather than the message showing
        // while still loading.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar)!!.visibility)
    }
}
