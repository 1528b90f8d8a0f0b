/*
 * Starts the recommend screen with Koin fed from a local backend: the calendar module from
 * KoinModules plus a recipe repository, the favorite API, a location repository, prefs and an
 * analytics tracker. Firebase is initialized by hand before anything touches it. After setup, the
 * test polls until the list holds more than six rows. It then checks that a header comes first, a
 * recipe follows it, and a later header exists, and it checks the screen title.
 */
package tv.every.delishkitchen.features.feature_recommend

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.UserApi
import app.calendar.recipes.CalendarAdapter
import app.calendar.recipes.KoinModules
import app.calendar.recipes.RecipeRepository
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.repository.UserLocationRepository
import backend.Backend
import com.google.firebase.FirebaseApp
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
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

/** The recommend screen lists today's recipes from the backend under today's date header. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class RecommendActivityTest {
    @Test
    fun theScreenListsTodaysRecipes() {
        val app = RuntimeEnvironment.getApplication()
        // What the manifest's FirebaseInitProvider does at the start: the recipe cards read remote config. Firebase
        FirebaseApp.initializeApp(app)
        val prefs = CommonPrefs(app, null)
        // This client has no auth interceptor, unlike the curation and healthcare tests, so
        // requests go out without whatever that interceptor adds.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // Every single here is built lazily from the one Retrofit instance, on the first request
        // made by the screen.
        startKoin {
            androidContext(app)
            modules(KoinModules.getKoinModule(), module {
                single { prefs }
                single { RecipeRepository(retrofit.create(RecipeApi::class.java)) }
                single { retrofit.create(FavoriteApi::class.java) }
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        val activity = Robolectric.buildActivity(RecommendActivity::class.java,
            Intent(app, RecommendActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for more than six rows rather than one, because the asserts look past index 1 for
        // a second header. On timeout the asserts run on whatever has loaded.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 6) break
            Thread.sleep(50)
        }
        val adapter = list.adapter!!
        // View types are compared by enum ordinal on both sides, so reordering the CalendarAdapter
        // constants would not break these checks.
        assertEquals(CalendarAdapter.ItemViewType.HEADER.ordinal, adapter.getItemViewType(0))
        // Today's recipes under today's header, then the days before under theirs.
        assertEquals(CalendarAdapter.ItemViewType.RECIPE.ordinal, adapter.getItemViewType(1))
        // The search starts at index 2, after the first header and its first recipe.
        assertTrue((2 until adapter.itemCount).any { adapter.getItemViewType(it) == CalendarAdapter.ItemViewType.HEADER.ordinal })
        // The expected title comes from the string resource, so changing the resource changes the
        // expectation with it.
        assertEquals(app.getString(R.string.recommend_title), activity.title.toString())
    }
}
