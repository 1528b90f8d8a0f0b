/*
 * Drives the nickname view model against the local Backend through real Retrofit calls and checks
 * both outcomes of a save. Setup signs in anonymously and stores that user in the same CommonPrefs
 * instance the AuthInterceptor holds, before the view model is built over those prefs and a
 * UserApi. Each test sets the nickname, calls saveNickname, then polls with await until the
 * LiveData the save answers on holds a value.
 */
package app.nickname

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import api.AuthInterceptor
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device

/** A nickname saved on the settings screen is stored by the backend and kept in the prefs; one it refuses shows its message. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class NicknameViewModelTest {
    private lateinit var prefs: CommonPrefs
    private lateinit var viewModel: NicknameViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        prefs = CommonPrefs(app, null)
        // Gson's LOWER_CASE_WITH_UNDERSCORES maps camelCase fields to snake_case keys, so
        // paymentState is read from payment_state.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        runBlocking {
            prefs.setUser(retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("robolectric", "15", "device-2", null)).data.user)
        }
        viewModel = NicknameViewModel(prefs, retrofit.create(UserApi::class.java))
    }

    /**
     * Polls at most 100 times. Each pass runs the main looper's queued work, then sleeps 50 ms, so
     * it gives up after about five seconds and returns null rather than failing.
     */
    private fun <T> await(data: LiveData<T>): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (data.value != null) break
            Thread.sleep(50)
        }
        return data.value
    }

    @Test
    fun aSavedNicknameIsKept() {
        viewModel.nickname.value = "たろう"
        viewModel.saveNickname()
        // Which event signals the finished save depends on whether the view model's name is null
        // or empty at this point.
        val event = if (viewModel.name.value.isNullOrEmpty()) viewModel.nicknameEvent else viewModel.saveEvent
        assertNotNull(await(event))
        assertEquals("たろう", prefs.user!!.name)
    }

    @Test
    fun aRefusedNicknameShowsTheServerMessage() {
        // Twenty-one characters, which the backend answers with a 400 and its own message.
        viewModel.nickname.value = "あ".repeat(21)
        viewModel.saveNickname()
        assertEquals(UpdateNicknameError(400, "ニックネームは1〜20文字で入力してください"),
            await(viewModel.serverError)!!.takeOnce())
    }
}
