/*
 * Resolves the live screen's view model from ViewModelModule through Koin, with an anonymous user
 * signed in at a local backend. Real repositories over its APIs back the model. The tests check
 * that the chat token, a comment report and a nickname change each reach the server. The router is
 * a proxy that answers every call with null. await drains the main looper and polls a LiveData
 * until a condition holds, then returns the last value either way.
 */
package app.live2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.LiveApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.livechat.ViewModelModule
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation.AppRouter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device

/** The live screen's model, built by the app's Koin module: its chat token, comment reports and nickname go through the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class LiveViewModelTest {
    /**
     * Kept as a field so the nickname test can read the stored user after the update.
     */
    private lateinit var prefs: CommonPrefs

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "live-test-device", null)).data.user
        }
        startKoin {
            // Registers the application for any definition that asks for an Android context.
            androidContext(app)
            modules(ViewModelModule.getModule(), module {
                single { prefs }
                single { LiveRepository(retrofit.create(LiveApi::class.java)) }
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { AdvertiserRepository(retrofit.create(AdvertiserApi::class.java)) }
                // A dynamic proxy over AppRouter that returns null from every method, so the model
                // gets a router that navigates nowhere.
                single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, _, _ -> null } as AppRouter }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    // As the live screen asks for it: the live id, the screen and tap that opened it, the experiment params.
    private fun open(liveId: Long): LiveViewModel = GlobalContext.get().get {
        // Positional parameters; their order must match the module's definition of LiveViewModel.
        parametersOf(liveId, ScreenName.LIVE_LIST, TapAction.TAP_LIVE_LIST, emptyMap<String, String>())
    }

    /**
     * By default it waits for any non-null value, for up to 100 rounds 50 ms apart. It returns the
     * value even on timeout, so the assertion shows what was there.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(data.value)) break
            Thread.sleep(50)
        }
        return data.value
    }

    @Test
    fun theChatGetsItsTokenAndAReportedCommentReachesTheServer() {
        val viewModel = open(2)
        viewModel.connectChat()
        assertEquals(true, await(viewModel.tokenSucceeded))
        // commentPosted only has to become non-null for the report to count as received by the
        // server.
        viewModel.postComment(7, "message-1", "ひどいコメント")
        assertNotNull(await(viewModel.commentPosted))
    }

    @Test
    fun aNicknameTheServerRefusesShowsAnErrorAndAValidOneIsSaved() {
        val viewModel = open(2)
        // A freshly signed-in anonymous user starts with no nickname.
        assertFalse(viewModel.hasNickname())
        // A name of 21 characters. The refusal shows as nicknameUpdated turning true, and
        // hasNickname stays false afterwards.
        viewModel.updateNickname("あ".repeat(21))
        assertEquals(true, await(viewModel.nicknameUpdated))
        assertFalse(viewModel.hasNickname())
        viewModel.updateNickname("はなこ")
        // The value is still true from the refusal, so the default non-null check would pass at
        // once. Waiting for false waits for the accepted update.
        assertEquals(false, await(viewModel.nicknameUpdated) { it == false })
        assertTrue(viewModel.hasNickname())
        // The accepted name is written into the user stored in prefs.
        assertEquals("はなこ", prefs.user!!.name)
    }
}
