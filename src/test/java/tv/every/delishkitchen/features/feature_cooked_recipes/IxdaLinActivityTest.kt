/*
 * A Robolectric test that runs its own backend and signs in anonymously over plain HTTP. It then
 * builds the app's Retrofit APIs by hand around the stored user and marks two recipes cooked.
 * These APIs and the prefs are registered in Koin before the cooked recipes activity is created.
 * It polls until the total appears and checks the tab counts and each pager page's rows. Finally
 * it unmarks one recipe through the view model and waits for the recount.
 */
package tv.every.delishkitchen.features.feature_cooked_recipes

import android.app.Application
import android.os.Looper
import android.widget.TextView
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.review.IxdaLinViewModel
import app.review.ReviewModule
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.tabs.TabLayout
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

/** The cooked recipes screen counts the recipes the user marked cooked on the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class IxdaLinActivityTest {
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Maps snake_case JSON keys to camelCase fields; both the sign-in reply and the Retrofit
     * converter use it, so they parse alike.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Test
    fun recipesMarkedCookedAreCountedUnderNotReported() {
        // The value Backend.start returns is used as the port of the local base URL.
        val base = "http://127.0.0.1:" + Backend.start(0)
        // The device id comes from System.nanoTime(), giving a fresh value each run; the reply
        // body is read as a string.
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{\"device_id\":\"${System.nanoTime()}\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Takes data.user from the reply and stores it in prefs before the prefs are handed to the
        // AuthInterceptor's client.
        prefs.user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        val retrofit = Retrofit.Builder().baseUrl("$base/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val recipeApi = retrofit.create(RecipeApi::class.java)
        // markRecipeCooked suspends, so runBlocking finishes both marks before the screen loads,
        // and the backend already holds two cooked recipes.
        runBlocking {
            recipeApi.markRecipeCooked(1001)
            recipeApi.markRecipeCooked(1002)
        }
        // Koin starts only after the data exists; the module hands out the same recipeApi, prefs
        // and Retrofit the marks used.
        startKoin {
            modules(ReviewModule.getModule(), module {
                single { retrofit.create(UserApi::class.java) }
                single { recipeApi }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        // setup() runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(IxdaLinActivity::class.java).setup().get()
        val total = activity.findViewById<TextView>(R.id.tabs_first_text)!!
        // Tries up to 100 times, about 50 ms apart, until the total shows; the asserts below
        // decide the outcome.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (total.text.isNotEmpty()) break
            Thread.sleep(50)
        }

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // Reads the count from each tab's custom view title.
        fun count(tab: Int) = tabs.getTabAt(tab)!!.customView!!.findViewById<TextView>(R.id.simple_title_text)!!.text.toString()
        assertEquals(app.getString(R.string.cooked_recipes_title), activity.title)
        // Two recipes are marked cooked, none reported: the total is 2, tab 0 shows 0 and tab 1
        // shows 2.
        assertEquals("2", total.text.toString())
        assertEquals("0", count(0))
        assertEquals("2", count(1))
        // Each tab's page lists its own recipes: none under Reported, the two cooked under Not reported.
        fun rows(tab: Int) = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$tab")!!
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount
        // Pages are looked up by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its fragments.
        assertEquals(0, rows(0))
        assertEquals(2, rows(1))

        // Taking one off the list (the row menu's entry) unmarks it on the backend and recounts.
        val viewModel = ViewModelProvider(activity)[IxdaLinViewModel::class.java]
        // ixdaLinDetail.value is non-null here because the earlier poll waited for the loaded
        // total.
        viewModel.onRecipeEdit(viewModel.ixdaLinDetail.value!!.notReviewed[0])
        // Waits for the backend round trip to change the total from 2 to 1.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (total.text.toString() == "1") break
            Thread.sleep(50)
        }
        assertEquals("1", total.text.toString())
        // The not-reported tab drops from 2 to 1 along with the total.
        assertEquals("1", count(1))
    }
}
