/*
 * Wires the point APIs by hand against a local backend and signs in an anonymous user. It reads
 * that user's point total straight from PointApi, then opens PointExchangeListActivity. It lays
 * out the list repeatedly until the product titles and the formatted total show. The balance shown
 * must match the backend's own answer, and both offered products must be listed.
 */
package tv.every.delishkitchen.ui.point

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.PointApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.module.ViewModelModules
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device

/** The exchange list shows the user's balance and the products the backend offers for points. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PointExchangeListTest {
    /**
     * Collects every TextView's text under a view, depth-first, into the given list. A ViewGroup
     * contributes only its children's texts.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun theListShowsTheBalanceAndTheProducts() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "exchange-list-device", null)).data.user
        }
        val api = retrofit.create(PointApi::class.java)
        startKoin {
            // ViewModelModules' definitions resolve the PointApi and the tracker from the second
            // module, so the screen uses this test's client.
            modules(ViewModelModules.getModule(), module {
                single { api }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // Fetched before the screen opens, so the expected balance comes from the same backend the
        // screen calls.
        val total = runBlocking { api.getPoint() }.data.point.total
        // As the router opens it (openCoupon).
        val activity = Robolectric.buildActivity(PointExchangeListActivity::class.java,
            PointExchangeListActivity.createIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val shown = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
            // Cleared each round, so texts collected by an earlier pass cannot satisfy the check.
            shown.clear()
            texts(list, shown)
            // The total is formatted with the default locale, matching how the screen must render
            // it. For example, 1234 reads "1,234" in a locale with comma grouping.
            if ("ドットマネー 500マネー" in shown && java.text.NumberFormat.getNumberInstance().format(total) in shown) break
            Thread.sleep(50)
        }

        // The collected texts go into the message, so a failure shows what the list did show.
        assertTrue(shown.toString(), "ドットマネー 100マネー" in shown && "ドットマネー 500マネー" in shown)
        assertTrue(shown.toString(), java.text.NumberFormat.getNumberInstance().format(total) in shown)
    }
}
