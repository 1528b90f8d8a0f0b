/*
 * Runs the brand detail activity end to end against a backend started for the test. It signs in
 * anonymously, wires real repositories into Koin, opens the page for advertiser 1, and checks the
 * brand's name, the tab count, and that tapping follow is recorded by the server. Order matters
 * here: the user is stored in prefs before the repositories' calls go out, and Koin is started
 * before the activity is built. idleUntil drains the main looper repeatedly because the screen's
 * loads finish over HTTP.
 */
package advertiser

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.di.DatabaseModule
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.repository.AdvertiserRepository
import app.repository.RecipeRepository
import app.repository.UserLocationRepository
import backend.Backend
import com.google.android.material.button.MaterialButton
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation.AppRouter
import okhttp3.OkHttpClient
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
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.features.feature_brand_detail.BrandDetailActivity
import tv.every.delishkitchen.repos.FavoriteRepository

/** The brand page shows the brand from the backend with its recipe and article tabs, and follows it. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class BrandDetailScreenTest {
    /**
     * Alternates draining the main looper with 50 ms sleeps, up to 100 rounds (about five seconds
     * plus idle time), so network replies can post back. On timeout it returns without failing,
     * and the asserts that follow report what was missing.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theBrandPageShowsItsTabsAndFollowsTheBrand() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // The port comes from Backend.start(0), so the client talks to the backend just started
        // over loopback. The lower-case-with-underscores policy maps camelCase fields to
        // snake_case JSON keys, for example isFollowed to is_followed.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // Signs in before Koin starts, so prefs already hold a user when the screen's first
        // requests pass through the interceptor built on prefs.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "brand-test-device", null)).data.user
        }
        val advertiserApi = retrofit.create(AdvertiserApi::class.java)
        startKoin {
            modules(BrandPageModuleKt.getModule(), module {
                single<android.content.Context> { app }
                single { AdvertiserRepository(advertiserApi) }
                single { FavoriteRepository(retrofit.create(FavoriteApi::class.java)) }
                single { RecipeRepository(DatabaseModule().provideAppDatabase(app).getViewHistoryTimeStampDao(), retrofit.create(RecipeApi::class.java)) }
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
                // AppRouter is a dynamic proxy whose every method returns null, so any navigation
                // the page asks for does nothing.
                single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, _, _ -> null } as AppRouter }
            })
        }
        // やさい農園 (1) has a recipe, an article and lives: three tabs.
        val brand = runBlocking { advertiserApi.getAdvertiserContents(1L, 1, 10) }.data.advertiser
        // The brand object fetched above is passed in, so the page starts from the same advertiser
        // data the server holds.
        val intent = BrandDetailActivity.companion.createIntent(app, brand, false, null, false, false, null, null)
        val activity = Robolectric.buildActivity(BrandDetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        // Waits until the pager's adapter has pages. Before then itemCount reads 0, and a missing
        // adapter is also counted as 0.
        idleUntil { (pager.adapter?.itemCount ?: 0) > 0 }

        assertEquals("やさい農園", activity.findViewById<TextView>(R.id.advertiserName)!!.text.toString())
        assertEquals(3, pager.adapter!!.itemCount)

        val follow = activity.findViewById<MaterialButton>(R.id.follow)!!
        follow.performClick()
        // The checkable button turns on at the tap itself: wait for the follow to reach the backend.
        val followedOnServer = { runBlocking { advertiserApi.getAdvertiserContents(1L, 1, 10) }.data.advertiser.isFollowed }
        // Both conditions must hold together. If the wait times out, the two asserts below show
        // which one failed.
        idleUntil { follow.isChecked && followedOnServer() }
        assertTrue(follow.isChecked)
        assertTrue(followedOnServer())
    }
}
