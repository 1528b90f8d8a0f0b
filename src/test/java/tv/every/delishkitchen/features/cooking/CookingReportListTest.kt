/*
 * Robolectric tests of a recipe's cooking-report list against the local Backend, signing in fresh
 * anonymous users through the app's AuthInterceptor and Retrofit. Reports are posted straight
 * through UserApi and RecipeApi. The list activity is then built with Koin definitions for the
 * api, prefs and analytics tracker, and its rows are read once the adapter fills and a layout is
 * forced. A second test calls the view model's selection handler directly and checks that the
 * server still holds the one report.
 */
package tv.every.delishkitchen.features.cooking

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.quavonix.QuavoNixViewModel
import app.quavonix.RecipeModuleKt as QuavoNixListModule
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
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.features.feature_cooking_report.list.QuavoNixListActivity

/** A recipe's cooking reports: one posted to the backend shows in the recipe's report list. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CookingReportListTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Snake-case naming maps the backend's JSON fields to camelCase properties; the same Gson
     * reads the sign-in reply and backs the Retrofit converter.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** A new signed-in user's Retrofit, with the Koin definitions the report list resolves. */
    private fun signIn(): Retrofit {
        val base = "http://127.0.0.1:" + Backend.start(0)
        // A System.nanoTime device id differs on each call, so the two sign-ins in the first test
        // give two separate users.
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{\"device_id\":\"${System.nanoTime()}\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // The user from data.user is stored in the prefs handed to AuthInterceptor, which the
        // client runs on every request made through this Retrofit.
        prefs.user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        val retrofit = Retrofit.Builder().baseUrl("$base/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        return retrofit
    }

    /**
     * Sets the profile name first so the report carries it, then posts to recipe 1001 with the
     * rating sent as its decimal text and null as the last argument.
     */
    private fun post(retrofit: Retrofit, name: String, rate: Int, comment: String) = runBlocking {
        retrofit.create(UserApi::class.java).updateProfile(name.toRequestBody())
        retrofit.create(RecipeApi::class.java).postQuavoNix(1001, "$rate".toRequestBody(), comment.toRequestBody(), null)
    }

    private fun openList(retrofit: Retrofit): Pair<RecipeDto, RecyclerView> {
        val api = retrofit.create(RecipeApi::class.java)
        val prefs = CommonPrefs(app, null)
        // The list's own module plus the api, prefs and tracker singles it resolves; the caller
        // passes the second user's Retrofit.
        startKoin {
            modules(QuavoNixListModule.getModule(), module {
                single { api }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        val recipe = runBlocking { api.getRecipeById(1001, true).data.recipe }
        // The Companion is read by reflection as a static field so createIntent can be called with
        // the fetched recipe.
        val intent = (QuavoNixListActivity::class.java.getField("Companion").get(null) as QuavoNixListActivity.Companion)
            .createIntent(app, recipe, false)
        val activity = Robolectric.buildActivity(QuavoNixListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // More than one item means reports have arrived past the header row; it polls up to
            // 100 times, 50 ms apart.
            if ((list.adapter?.itemCount ?: 0) > 1) break
            Thread.sleep(50)
        }
        // measure(0, 0) passes UNSPECIFIED specs, and the 5000-pixel-tall layout binds all three
        // rows so findViewHolderForAdapterPosition finds each.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return recipe to list
    }

    private fun RecyclerView.text(position: Int, id: Int): String =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPostedReportShowsUnderTheRecipesSummary() {
        val first = signIn()
        post(first, "はなこ", 4, "照りがきれいに出ました")
        val second = signIn()
        post(second, "たろう", 2, "少し甘すぎました")

        val (recipe, list) = openList(second)
        // Three items: the header plus one report from each user.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(recipe.title, list.text(0, R.id.quavo_nix_header_title))
        // The summary is formatted with the average of 4 and 2, which is 3.0, and the count 2.
        assertEquals(app.getString(R.string.cooking_report_summary, 3.0f, 2), list.text(0, R.id.quavo_nix_header_summary))
        // Newest first.
        assertEquals("少し甘すぎました", list.text(1, R.id.commentTextView))
        // Row 1 holds the second user's report, the one posted last.
        assertEquals("たろう", list.text(1, R.id.nameTextView))
        assertEquals("照りがきれいに出ました", list.text(2, R.id.commentTextView))
    }

    /** Selecting one's own report in the list keeps it on the server. */
    @Test
    fun selectingAReportKeepsItOnTheServer() {
        val retrofit = signIn()
        post(retrofit, "はなこ", 4, "照りがきれいに出ました")
        val api = retrofit.create(RecipeApi::class.java)
        fun reports() = runBlocking { api.getCookingReports(1001, 1, 10).body()!!.data.cookingReports.list.orEmpty() }
        val recipe = runBlocking { api.getRecipeById(1001, true).data.recipe }

        // Calls the selection handler directly with the only report, without opening the list
        // screen.
        QuavoNixViewModel(api, CommonPrefs(app, null), recipe, true).onReportSelected(reports().single())
        // There is no completion signal, so it idles 20 times with 50 ms sleeps, about a second,
        // before reading the reports again.
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(1, reports().size)
    }
}
