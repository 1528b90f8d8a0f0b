package app.portal

import android.app.Application
import android.os.Looper
import api.AuthInterceptor
import app.api.PremiumPortalApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device

/** The subscribers' portal stays closed to an unpaid user: its view model shows the backend's payment-required message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPortalTest {
    @After
    fun tearDown() {
        stopKoin()
        Backend.stop()
    }

    @Test
    fun anUnpaidUserGetsThePaymentRequiredMessageAndNoFeed() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "portal-device", null))
        }.data.user
        startKoin { modules(PremiumModule.getModule(), module { single { retrofit.create(PremiumPortalApi::class.java) } }) }
        val viewModel = GlobalContext.get().get<PremiumTopViewModel>()
        val pages = mutableListOf<Int>()
        viewModel.pagedRecipes.observeForever { pages.add(it.size) }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.errorMessage.value != null) break
            Thread.sleep(50)
        }

        assertEquals("プレミアム会員限定です", viewModel.errorMessage.value)
        assertTrue(pages.all { it == 0 })
    }
}
