package app.quavonix

import android.app.Application
import android.os.Looper
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.core.model.login.UserDto

/** A recipe's cooking report list: selecting one's own report keeps it on the server. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class QuavoNixViewModelTest {

    @Test
    fun selectingAReportKeepsItOnTheServer() {
        val app: Application = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val base = "http://127.0.0.1:" + Backend.start(0)
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{\"device_id\":\"${System.nanoTime()}\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        prefs.user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        val retrofit = Retrofit.Builder().baseUrl("$base/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val api = retrofit.create(RecipeApi::class.java)
        fun reports() = runBlocking { api.getCookingReports(1001, 1, 10).body()!!.data.cookingReports.list.orEmpty() }
        runBlocking {
            retrofit.create(UserApi::class.java).updateProfile("はなこ".toRequestBody())
            api.postQuavoNix(1001, "4".toRequestBody(), "照りがきれいに出ました".toRequestBody(), null)
        }
        val recipe = runBlocking { api.getRecipeById(1001, true).data.recipe }
        val viewModel = QuavoNixViewModel(api, prefs, recipe, true)

        viewModel.onReportSelected(reports().single())
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(1, reports().size)
    }
}
