/*
 * start builds a Retrofit for a given base URL, starts Koin with the feature's module plus singles
 * the test supplies, and launches the banners activity. It then waits until loading has ended one
 * way or the other. One test points it at the local backend and checks the title, the single
 * listed campaign and the campaign id recorded in prefs. The other points it at a closed port and
 * checks that the empty state shows and no id is recorded.
 */
package app.campaign

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.abtest.AbTestPreferencesWrapper
import app.api.CampaignBannerApi
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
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
import tv.every.delishkitchen.features.presentcampaignbanners.PresentCampaignBannersActivity

/** The present campaign screen lists the campaigns the backend runs now, ended ones left out. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PresentCampaignBannersTest {
    private fun start(baseUrl: String): Pair<PresentCampaignBannersActivity, CommonPrefs> {
        val app = RuntimeEnvironment.getApplication()
        // No client with AuthInterceptor is attached here, unlike the other backend tests.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
        // Koin's context is global, and each test starts it once through this helper.
        startKoin {
            modules(PresentCampaignModuleKt.getModule(), module {
                single { retrofit.create(CampaignBannerApi::class.java) }
                single { prefs }
                single<SettingsStore> { AbTestPreferencesWrapper(app) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(PresentCampaignBannersActivity::class.java).setup().get()
        val progress = activity.findViewById<View>(R.id.progress_bar)!!
        val group = activity.findViewById<View>(R.id.empty_group)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Either the progress bar hiding or the empty group showing ends the wait, so the same
            // loop serves both success and failure.
            if (progress.visibility == View.GONE || group.visibility == View.VISIBLE) break
            Thread.sleep(50)
        }
        return activity to prefs
    }

    @Test
    fun theScreenListsTheRunningCampaigns() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, prefs) = start("http://127.0.0.1:" + Backend.start(0) + "/")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!

        assertEquals(app.getString(R.string.present_campaign), activity.title)
        assertEquals(1, list.adapter!!.itemCount)
        // The one row's stable id is 1, the same id that is then found in prefs.
        assertEquals(1L, list.adapter!!.getItemId(0))
        assertEquals(1L, prefs.latestShowPresentCampaignId)
    }

    @Test
    fun anUnreachableBackendShowsTheEmptyStateInsteadOfTheList() {
        // No server listens on port 1 of the loopback address, so the campaign call cannot
        // succeed.
        val (activity, prefs) = start("http://127.0.0.1:1/")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_group)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view)!!.visibility)
        // -1 is what prefs still hold when no campaign was shown.
        assertEquals(-1L, prefs.latestShowPresentCampaignId)
    }
}
