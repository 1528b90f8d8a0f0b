/*
 * Builds a small app by hand instead of launching the program. It creates a Retrofit client
 * against a freshly started local backend, stores an anonymous sign-in in prefs, and adds two
 * favorites. It then starts Koin with the config, navigator and favorite modules plus the few
 * singletons the screen needs. The favorites activity is set up directly, and its list is polled
 * until two card titles show. Their order is checked against the order they were added, and a tap
 * on a title must start the recipe activity.
 */
package tv.every.delishkitchen.feature_favorite

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.FavoriteApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.history2.SearchHistoryStore
import app.logging.AnalyticsTracker
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import favorite.FavoriteModules
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.repos.FavoriteRepository

/** The favorites screen lists every recipe the user keeps, newest first, as the backend keeps them. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class FavoriteScreenTest {
    @Test
    fun theUsersFavoritesAreListed() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Backend.start(0) yields the port, which goes into the base URL. The interceptor gets the
        // same prefs that sign-in fills below. Snake-case naming maps the JSON's underscored keys
        // onto camelCase fields.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val favoriteApi = retrofit.create(FavoriteApi::class.java)
        runBlocking {
            prefs.user = retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "favorite-test-device", null)).data.user
            // 1003 is added before 1001, so with the newest first the card for 1001 is expected
            // above the card for 1003.
            favoriteApi.addFavorite(PutFavorite(1003L))
            favoriteApi.addFavorite(PutFavorite(1001L))
        }
        startKoin {
            modules(ConfigModule.INSTANCE.module, NavigatorModule.instance.module, FavoriteModules.getFavoriteModule(), module {
                single { FavoriteRepository(favoriteApi) }
                single { prefs }
                single { SearchHistoryStore(app) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        val intent = FavoriteActivity.createIntent(app, 0L, "")
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val shown = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring with 0 specs and laying out in a 20000-pixel-tall frame lets the
            // RecyclerView bind every row, not only those a phone-sized frame would fit.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            shown.clear()
            for (p in 0 until list.childCount) {
                list.getChildAt(p).findViewById<TextView>(R.id.cardTitle)?.let { shown.add(it.text.toString()) }
            }
            // Up to 100 rounds, 50 ms apart; the loop stops once two titles are read, and the
            // assertion below reports whatever was collected last.
            if (shown.size >= 2) break
            Thread.sleep(50)
        }

        assertEquals(listOf("甘辛ダレでご飯がすすむ 鶏の照り焼き", "ほっとする和の煮物 肉じゃが"), shown)
        assertEquals("Favorites", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        // A touch on a row's title opens the recipe viewer.
        Screen.tap(activity, "肉じゃが")
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
