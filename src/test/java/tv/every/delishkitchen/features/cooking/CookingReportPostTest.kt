/*
 * Robolectric tests of the cooking-report post screen against the local Backend, each run as a
 * freshly signed-in, named user. Koin holds that user's RecipeApi, prefs, tracker, cooking-note
 * config and a do-nothing router. Each test opens the screen for recipe 1001 and waits for it to
 * load, then drives the stars, comment field and submit or delete controls and follows each
 * dialog. Results are checked against the server through the same api; one test swaps the api for
 * a proxy that fails the report load.
 */
package tv.every.delishkitchen.features.cooking

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.di.ConfigProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.quavivo.ModulesKt
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation.AppRouter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.features.feature_cooking_report_post.QuavoNixPostActivity

/** Posting a cooking report for a recipe: the post screen sends the stars and comment, then edits or deletes them. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CookingReportPostTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set in signIn; Koin's single { api } reads this property only when the screen first resolves
     * it, so replacing it before open() hands the screen the replacement.
     */
    private lateinit var api: RecipeApi

    @Before
    fun signIn() {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val base = "http://127.0.0.1:" + Backend.start(0)
        // Signs in anonymously with an empty JSON body and keeps the reply's data.user for
        // AuthInterceptor.
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        prefs.user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        val retrofit = Retrofit.Builder().baseUrl("$base/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        // The profile gets a name before any report is posted.
        runBlocking { retrofit.create(UserApi::class.java).updateProfile("つくった人".toRequestBody()) }
        api = retrofit.create(RecipeApi::class.java)
        startKoin {
            modules(ModulesKt.getAppModule(), module {
                single { api }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
                single { ConfigProvider().provideCookingNoteConfig() }
                // AppRouter is a dynamic proxy whose every method returns null, so navigation the
                // screen requests goes nowhere.
                single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, _, _ -> null } as AppRouter }
            })
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart, and returns quietly on timeout, leaving the next
     * assertion to fail.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun open(): QuavoNixPostActivity {
        val recipe = runBlocking { api.getRecipeById(1001, true).data.recipe }
        val intent = (QuavoNixPostActivity::class.java.getField("Companion").get(null) as QuavoNixPostActivity.Companion)
            .createIntent(app, recipe)
        val activity = Robolectric.buildActivity(QuavoNixPostActivity::class.java, intent).setup().get()
        // The delete link turns on once the screen has loaded the user's report (or learned there is none).
        idle { activity.findViewById<android.view.View>(R.id.frame_three)!!.isEnabled }
        return activity
    }

    private fun submit(activity: QuavoNixPostActivity) = activity.findViewById<Button>(R.id.submit_button)!!

    /** Waits for the screen's dialog and returns it. */
    private fun dialog(after: android.app.Dialog? = null): AlertDialog {
        // Skips the dialog passed as after, because getLatestDialog keeps returning it until a new
        // one shows; each step of a dialog sequence thus waits for the next dialog.
        idle { ShadowDialog.getLatestDialog().let { it != null && it !== after && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        return dialog as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aNewReportIsPostedWithItsStarsAndComment() {
        val activity = open()
        // Submit starts disabled with no stars and no comment.
        assertFalse(submit(activity).isEnabled)
        // The fourth star container gives the rating of 4 that the server check below expects.
        activity.findViewById<android.view.View>(R.id.rateStarContainer4)!!.performClick()
        activity.findViewById<EditText>(R.id.title_input)!!.setText("照りがきれいに出ました")
        assertTrue(submit(activity).isEnabled)
        submit(activity).performClick()

        val thanks = dialog()
        assertEquals(activity.getString(R.string.posted_message), thanks.message())
        // The sent values are read back from the server, not only inferred from the thanks dialog.
        val report = runBlocking { api.getRecipeQuavoNix(1001) }.data.quavoNix
        assertEquals(4, report.rate)
        assertEquals("照りがきれいに出ました", report.comment)
        // The thanks dialog's negative button closes the screen.
        thanks.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anExistingReportOpensForEditingAndCanBeDeleted() {
        // A report posted through the api before opening makes the screen start in edit mode.
        runBlocking { api.postQuavoNix(1001, "5".toRequestBody(), "また作ります".toRequestBody(), null) }
        val activity = open()
        // The comment may arrive from the server after open() returns, so it waits for the field
        // to fill.
        idle { activity.findViewById<EditText>(R.id.title_input)!!.text.isNotEmpty() }
        assertEquals("また作ります", activity.findViewById<EditText>(R.id.title_input)!!.text.toString())
        assertEquals(activity.getString(R.string.update), submit(activity).text.toString())
        assertEquals(activity.getString(R.string.title_edit), activity.title.toString())
        // Nothing changed yet: there is nothing to update.
        assertFalse(submit(activity).isEnabled)

        // Changing the rating to two stars is enough to enable update.
        activity.findViewById<android.view.View>(R.id.rateStarContainer2)!!.performClick()
        submit(activity).performClick()
        val updated = dialog()
        assertEquals(activity.getString(R.string.updated_message), updated.message())
        assertEquals(2, runBlocking { api.getRecipeQuavoNix(1001) }.data.quavoNix.rate)

        activity.findViewById<android.view.View>(R.id.frame_three)!!.performClick()
        // The updated dialog is still the latest, so it is passed in to be skipped.
        val confirm = dialog(updated)
        assertEquals(activity.getString(R.string.delete_report_confirm), confirm.message())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(activity.getString(R.string.deleted_message), dialog(confirm).message())
        // Once the report is deleted, the server answers 404 for it, which the suspend call raises
        // as an HttpException.
        val gone = runCatching { runBlocking { api.getRecipeQuavoNix(1001) } }.exceptionOrNull()
        assertEquals(404, (gone as HttpException).code())
    }

    @Test
    fun aReportThatFailsToLoadShowsTheServersMessage() {
        val real = api
        // Every call goes to the real api except getRecipeQuavoNix, which throws an HttpException
        // for a 500 whose JSON body carries the message the screen must show.
        api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecipeApi::class.java)) { _, method, args ->
            if (method.name == "getRecipeQuavoNix") throw HttpException(Response.error<Any>(500, "{\"message\":\"しばらくしてからお試しください\"}".toResponseBody()))
            // orEmpty covers a null args array, which a proxy handler receives for a method
            // without parameters.
            method.invoke(real, *args.orEmpty())
        } as RecipeApi
        open()
        assertEquals("しばらくしてからお試しください", dialog().message())
    }

    @Test
    fun aCommentOver500CharactersCannotBePosted() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.rateStarContainer3)!!.performClick()
        // 501 characters disables submit and 500 enables it, so 500 is the longest accepted
        // comment.
        activity.findViewById<EditText>(R.id.title_input)!!.setText("あ".repeat(501))
        assertFalse(submit(activity).isEnabled)
        activity.findViewById<EditText>(R.id.title_input)!!.setText("あ".repeat(500))
        assertTrue(submit(activity).isEnabled)
    }
}
