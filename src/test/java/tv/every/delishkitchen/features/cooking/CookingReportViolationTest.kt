/*
 * Robolectric tests of the violation-report screen. Each test signs in a fresh anonymous user
 * through AuthInterceptor, registers that user's RecipeApi in Koin, and builds the screen for a
 * report id through its Companion's createIntent. The submit helper picks a reason and types a
 * comment. dialogMessage waits for the resulting dialog's text, which is compared with the
 * completion string or the backend's error message.
 */
package tv.every.delishkitchen.features.cooking

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.lordavan.QuavoNixModuleKt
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.features.feature_cooking_report.violation.QuavoNixViolationActivity

/** Reporting another user's cooking report: the screen sends the reason and comment to the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CookingReportViolationTest {
    /**
     * Kept as a field so a test can create UserApi from the same signed-in client.
     */
    private lateinit var retrofit: Retrofit
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** The app's RecipeApi, signed in as a new user through the app's own AuthInterceptor. */
    private fun signedInApi(): RecipeApi {
        val base = "http://127.0.0.1:" + Backend.start(0)
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        AppConfig.loadFromResources(RuntimeEnvironment.getApplication())
        val prefs = CommonPrefs(RuntimeEnvironment.getApplication(), null)
        prefs.user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build()
        retrofit = Retrofit.Builder().baseUrl("$base/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val api = retrofit.create(RecipeApi::class.java)
        // Koin receives the violation module plus the signed-in api, the only definitions
        // registered here.
        startKoin { modules(QuavoNixModuleKt.getModule(), module { single { api } }) }
        return api
    }

    private fun open(reportId: Long): QuavoNixViolationActivity =
        Robolectric.buildActivity(QuavoNixViolationActivity::class.java,
            (QuavoNixViolationActivity::class.java.getField("Companion").get(null) as QuavoNixViolationActivity.Companion)
                .createIntent(RuntimeEnvironment.getApplication(), reportId)).setup().get()

    /**
     * Selects a reason and types the comment, then returns the submit button unclicked, so callers
     * can check whether it is enabled or click it.
     */
    private fun submit(activity: QuavoNixViolationActivity, comment: String): Button {
        val reasons = activity.findViewById<RadioGroup>(R.id.reasonGroup)!!
        // The second radio child is checked as the reason; no test depends on which reason it is.
        reasons.check(reasons.getChildAt(1).id)
        activity.findViewById<EditText>(R.id.commentInput)!!.setText(comment)
        return activity.findViewById<Button>(R.id.submitButton)!!
    }

    /**
     * Waits up to 100 rounds of 50 ms for any dialog without telling an older one from a new one,
     * since each test here reads only one dialog.
     */
    private fun dialogMessage(): String {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(50)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun aReportWithReasonAndCommentIsAcknowledged() {
        val api = signedInApi()
        // A report is posted by this user and its id read back, so the violation targets a report
        // the backend holds.
        val reportId = runBlocking {
            retrofit.create(UserApi::class.java).updateProfile("つくった人".toRequestBody())
            api.postQuavoNix(1001, "4".toRequestBody(), "おいしくできました".toRequestBody(), null)
            api.getRecipeQuavoNix(1001).data.quavoNix.id
        }
        val activity = open(reportId)
        val button = submit(activity, "レシピと関係のない写真です")
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals(activity.getString(R.string.reportCompletedMessage), dialogMessage())
    }

    @Test
    fun submitNeedsACommentOfAtMost500Characters() {
        signedInApi()
        // Id 1 is used as is, since only the button's enabled state is asserted and nothing is
        // submitted.
        val activity = open(1)
        // An empty comment or one of 501 characters keeps submit disabled; 500 characters enables
        // it.
        assertFalse(submit(activity, "").isEnabled)
        assertFalse(submit(activity, "あ".repeat(501)).isEnabled)
        assertTrue(submit(activity, "あ".repeat(500)).isEnabled)
    }

    @Test
    fun theBackendsRefusalIsShown() {
        signedInApi()
        // The backend refuses this id, and its own message is expected in the dialog.
        val activity = open(424242)
        submit(activity, "不適切です").performClick()
        assertEquals("つくれぽが見つかりません", dialogMessage())
    }
}
