/*
 * Wires a small app by hand. It loads the config, builds a Retrofit client with the auth
 * interceptor against a fresh local backend, and starts Koin with the recipe module and the
 * singletons it needs. The latest recipes activity is set up from its intent, and the list is
 * polled until its adapter has items. The shown recipe ids are compared with the first page the
 * API returns, and the activity title is checked.
 */
package tv.every.delishkitchen.feature_latest_recipes

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.recipe.RecipeEpoxyController
import app.recipe.RecipeModuleKt
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.xwray.groupie.GroupAdapter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R

/** The latest recipes screen, opened by its intent, lists the backend's newest recipes in order under its title. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class LatestRecipesActivityTest {
    @Test
    fun theScreenListsTheNewestRecipes() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val recipeApi = retrofit.create(RecipeApi::class.java)
        // Koin is started before the activity is built, since the activity's dependencies are
        // resolved from these modules.
        startKoin {
            androidContext(app)
            modules(RecipeModuleKt.getRecipeModule(), module {
                single { prefs }
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { recipeApi }
                single { retrofit.create(FavoriteApi::class.java) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        val activity = Robolectric.buildActivity(LatestRecipesActivity::class.java,
            LatestRecipesActivity.companion.createIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Waits only for the first items; the comparison below takes the shorter of the
            // adapter and the page, so a list that is still filling is compared on its prefix.
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }

        // Page 1 with 10 per page is fetched after the screen has loaded, so both read the same
        // backend state.
        val newest = runBlocking { recipeApi.getRecipes(1, 10) }.body()!!.data.recipes
        val adapter = list.adapter as GroupAdapter<*>
        // minOf keeps the indexes inside both lists: with 10 fetched and, say, 12 items shown,
        // positions 0 to 9 are compared, and each of those items must be a RecipeItemModel or the
        // cast throws.
        val shown = (0 until minOf(adapter.itemCount, newest.size))
            .map { (adapter.getItem(it) as RecipeEpoxyController.RecipeItemModel).recipe.id }
        assertEquals(newest.map { it.id }, shown)
        assertEquals(app.getString(R.string.latest_recipes_title), activity.title.toString())
    }
}
