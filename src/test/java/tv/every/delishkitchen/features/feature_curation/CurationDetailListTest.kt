/*
 * Runs the curation detail screen under Robolectric against a local backend and checks what it
 * shows. One Retrofit instance, with the auth interceptor and snake_case Gson naming, supplies
 * every API that goes into Koin, next to the view-model module, prefs and an analytics tracker.
 * Koin is started before the activity is built, so everything the screen pulls from it is already
 * registered. The test then starts the screen with a curation made here, drains the main looper
 * until the list has rows, and checks the recipe rows and the toolbar title.
 */
package tv.every.delishkitchen.features.feature_curation

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.CurationApi
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.param.PremiumConversionHolder
import app.repository.UserLocationRepository
import backend.Backend
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import curation.feed.ViewModelModule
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
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty

/** The curation page opened from the router shows the curation's title and its recipes from the backend. */
@RunWith(HostRunner::class)
@Config(application = CurationDetailListTest.App::class)
class CurationDetailListTest {
    /** The app's application keeps the page's premium conversion property. */
    class App : Application(), PremiumConversionHolder {
        /**
         * Starts as null, and the test never assigns it.
         */
        override var premiumConversion: PremiumConversionProperty? = null
    }

    @Test
    fun theCurationPageListsItsRecipes() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // The value returned by Backend.start is used as the port of the base URL. The naming
        // policy maps camelCase fields to snake_case JSON keys, so a field such as posterUrl is
        // read from the key poster_url.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // startKoin sets up one global context, and this test never stops it. Each single below is
        // created on its first request and reused after that.
        startKoin {
            androidContext(app)
            modules(ViewModelModule.getModule(), module {
                single { prefs }
                // The repository is given the same prefs instance that is registered as a single
                // just above.
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { retrofit.create(CurationApi::class.java) }
                single { retrofit.create(RecipeApi::class.java) }
                single { retrofit.create(FavoriteApi::class.java) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        // The title is left empty here, so the title asserted below can only come from the
        // backend's reply for id 3.
        val curation = CurationDto(3, "", null, null, "http://127.0.0.1/poster.jpg", false)
        val controller = Robolectric.buildActivity(CurationDetailListActivity::class.java,
            CurationDetailListActivity.createIntent(app, curation)).setup()
        // The !! turns a missing view into a NullPointerException, which fails the test straight
        // away.
        val list = controller.get().findViewById<RecyclerView>(R.id.curation_recycler)!!
        // Polls up to 100 times with 50 ms sleeps. idle() runs every task queued on the main
        // looper, so results posted from network threads get delivered. The loop stops at the
        // first row, and on timeout it ends silently, leaving the failure to the asserts.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        // Recipe rows are those of view type 0, so with other row types present the count must be
        // exactly 5.
        val rows = list.adapter!!.itemCount
        // Five recipes, the row under them, then the other curations.
        assertEquals(5, (0 until rows).count { list.adapter!!.getItemViewType(it) == 0 })
        // title is a nullable CharSequence, and a null would print as "null" and fail the
        // comparison.
        val title = controller.get().findViewById<CollapsingToolbarLayout>(R.id.curation_collapsing_toolbar)!!.title
        assertEquals("冬のあったか煮込み", title.toString())
    }
}
