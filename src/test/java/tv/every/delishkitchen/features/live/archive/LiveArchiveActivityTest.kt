/*
 * Builds LiveArchiveActivity against a local backend and checks its recipe carousel and advertiser
 * panel. The setup starts the backend and signs in an anonymous device through a Retrofit client
 * whose interceptor was given the same prefs. It then registers in Koin the player manager and the
 * view model the screen resolves, launches the activity for live 2, and waits until the carousel
 * holds items. Both tests read that settled activity. The follow test clicks the panel's button
 * twice and polls the text after each click, because the change arrives asynchronously.
 */
package tv.every.delishkitchen.features.live.archive

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.LiveApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.history2.VideoPrefs
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.player2.VideoPlayerManager
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import live.archive.LiveArchiveViewModel
import navigation.AppRouter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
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
import tv.every.delishkitchen.core.model.Device

/** A live's archive opens with its advertiser's panel and the recipes cooked in it, from the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class LiveArchiveActivityTest {
    /**
     * Set once by the setup before each test; the tests only read views from it.
     */
    private lateinit var activity: Activity

    @Before
    fun openTheArchive() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Port 0 lets the backend choose a free port, and the value start returns becomes the base
        // URL's port. The Gson naming policy maps camelCase fields to snake_case JSON names, so
        // the models and the backend's JSON line up.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // runBlocking makes the suspend sign-in finish before Koin starts. The user is stored in
        // the prefs the interceptor holds before the screen makes any request.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "live-archive-test-device", null)).data.user
        }
        // A dynamic proxy for AppRouter whose handler returns null for every call, so navigation
        // triggered by the screen does nothing.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, _, _ -> null } as AppRouter
        startKoin {
            androidContext(app)
            modules(module {
                single { VideoPlayerManager(app, VideoPrefs(app), "DelishPlayer", "1.0.0") }
                // The view model's id and source screen are Koin parameters, so whoever resolves
                // it must pass them in this order, as a Long and a ScreenName.
                viewModel { (id: Long, from: ScreenName) ->
                    LiveArchiveViewModel(LiveRepository(retrofit.create(LiveApi::class.java)),
                        AdvertiserRepository(retrofit.create(AdvertiserApi::class.java)),
                        AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)), router, id, from)
                }
            })
        }
        // setup() drives the activity through create, start and resume, so its loading has begun
        // when get() returns.
        activity = Robolectric.buildActivity(LiveArchiveActivity::class.java,
            LiveArchiveActivity.createIntent(app, 2, ScreenName.LIVE_LIST)).setup().get()
        // A null adapter counts as zero items, so the wait holds until the first recipes are bound
        // or the poll gives up.
        settle { (recipes().adapter?.itemCount ?: 0) > 0 }
    }

    private fun recipes() = activity.requireViewById<View>(R.id.recipeCarousel).requireViewById<RecyclerView>(R.id.recyclerView)

    private fun panel() = activity.requireViewById<View>(R.id.brandDetailView)

    /**
     * Polls up to 100 rounds: it runs the main looper's queued work, stops once done is true, and
     * otherwise sleeps 50 ms to give network threads time to answer. It gives up after about 5
     * seconds without failing, and the caller's assertion then reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
    }

    @Test
    fun theArchiveShowsItsAdvertiserAndRecipes() {
        // Two recipes and this advertiser title are what the backend returns for live 2.
        assertEquals(2, recipes().adapter!!.itemCount)
        assertEquals("まるみ醤油", panel().requireViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun followingTheAdvertiserTurnsTheButtonAndBack() {
        val follow = panel().requireViewById<TextView>(R.id.follow)
        val following = activity.getString(R.string.live_brand_detail_followed_button_text)
        // Each click waits for the label to change before the next one, so the second click
        // unfollows instead of racing the first request.
        follow.performClick()
        settle { follow.text.toString() == following }
        assertEquals(following, follow.text.toString())
        follow.performClick()
        settle { follow.text.toString() != following }
        assertEquals(activity.getString(R.string.live_brand_detail_following_button_text), follow.text.toString())
    }
}
