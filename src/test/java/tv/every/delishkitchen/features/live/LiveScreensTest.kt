/*
 * Opens the live list and a live's announcement page under Robolectric. Koin is started with the
 * app's ViewModelModule and ConfigModule plus test singles that point at a local backend.
 * AppRouter is replaced by a dynamic proxy that records each call's method name and arguments in
 * routed, so navigation is checked without starting any activity. settle pumps the main looper
 * until a view matching a condition appears.
 */
package tv.every.delishkitchen.features.live

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.LiveApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.di.ConfigModule
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.livechat.ViewModelModule
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation.AppRouter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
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
import tv.every.delishkitchen.R
import tv.every.delishkitchen.features.live.detail.LiveDetailActivity
import tv.every.delishkitchen.features.live.list.LiveListActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device

/** The live list and a live's announcement page get their view models from the app's live Koin module and show the backend's lives. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class LiveScreensTest {
    private lateinit var liveApi: LiveApi
    /**
     * Each navigation call is recorded in order as its method name and argument list.
     */
    private val routed = mutableListOf<Pair<String, List<Any?>>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "live-screens-device", null)).data.user
        }
        liveApi = retrofit.create(LiveApi::class.java)
        // The proxy returns null for every method, which suits methods returning Unit or a
        // nullable type. A call with no arguments is recorded with an empty list.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, method, args ->
            routed.add(method.name to args.orEmpty().toList())
            null
        } as AppRouter
        startKoin {
            // Gives Koin the application context for definitions that need a Context.
            androidContext(app)
            modules(ViewModelModule.getModule(), ConfigModule.INSTANCE.module, module {
                single { LiveRepository(liveApi) }
                single { AdvertiserRepository(retrofit.create(AdvertiserApi::class.java)) }
                single { router }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /**
     * Depth-first search that returns the first view, the root included, that matches done, or
     * null.
     */
    private fun find(root: View, done: (View) -> Boolean): View? {
        if (done(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), done)?.let { return it }
            }
        }
        return null
    }

    /**
     * At most 100 rounds of idle and 50 ms sleep, about 5 s. Returns null if no view ever matches.
     */
    private fun settle(activity: Activity, done: (View) -> Boolean): View? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            find(activity.window.decorView, done)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Matches only a TextView whose text equals the given text exactly.
     */
    private fun text(text: String): (View) -> Boolean = { it is TextView && it.text.toString() == text }

    @Test
    fun aStreamingLiveInTheListOpensTheLive() {
        val activity = Robolectric.buildActivity(LiveListActivity::class.java).setup().get()
        var row = settle(activity, text("10分おかずライブ"))
        assertNotNull(row)
        // Climbs from the title to the nearest ancestor with a click listener. It throws if no
        // ancestor has one.
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertEquals("openRankingPage", routed.last().first)
        // The second argument of the last routed call must be 2L.
        assertEquals(2L, routed.last().second[1])
    }

    @Test
    fun theAnnouncementShowsItsLiveAndFollowsItsAdvertiser() {
        // The advertiser of live 3 is fetched from the backend, because the detail intent needs
        // it.
        val advertiser = runBlocking { liveApi.getLive(3) }.data.live.advertiser
        val activity = Robolectric.buildActivity(LiveDetailActivity::class.java,
            LiveDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 3, advertiser, ScreenName.LIVE_LIST)).setup().get()
        assertNotNull(settle(activity, text("冬野菜の作り置きライブ")))
        activity.requireViewById<View>(R.id.actionButton).performClick()
        // After the click, the button's text changes to the "following" string.
        assertNotNull(settle(activity, text(activity.getString(R.string.live_detail_following))))
    }
}
