/*
 * Wires the point-exchange dependencies by hand against a local backend and signs in an anonymous
 * user. It then opens PointExchangeDetailActivity with a product extra and taps its exchange
 * button until the activity starts something. The result must be an ACTION_VIEW intent whose data
 * holds the exchange path.
 */
package tv.every.delishkitchen.ui.point

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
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
import app.point.PointModules
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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
import tv.every.delishkitchen.core.model.point.PointProductsDto

/** The exchange button of a point product opens the exchange service at the address the backend gives. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PointExchangeDetailTest {
    @Test
    fun theExchangeButtonOpensTheExchangeAddress() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Same wiring as the other backend tests: the port Backend.start returns, an
        // AuthInterceptor reading this prefs, and snake_case JSON names.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // An anonymous user is stored before Koin and the activity start, so the interceptor given
        // this prefs has a user for the point calls.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "point-test-device", null)).data.user
        }
        startKoin {
            // PointModules' definitions resolve PointApi and the tracker from the second module,
            // built on this test's client and prefs.
            modules(PointModules.getModule(), module {
                single { retrofit.create(PointApi::class.java) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        val product = PointProductsDto("dotmoney", 1, 100, "マネー", 100, "pt", "ドットマネー 100マネー", "")
        // As the router opens it for a product of the exchange list.
        val intent = Intent(app, PointExchangeDetailActivity::class.java).putExtra("POINT_PRODUCT_EXTRA", product)
        val activity = Robolectric.buildActivity(PointExchangeDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        var opened: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            // A 5000-pixel tall layout gives the list room to lay out its rows, so the exchange
            // button can exist before it is clicked.
            list.layout(0, 0, 1080, 5000)
            // The safe call skips the click while the button's row is not laid out yet. Clicking
            // again each round is harmless, because the loop stops at the first recorded start.
            list.findViewById<View>(R.id.exchange_button)?.performClick()
            // Read from the activity's shadow, so only starts made by this activity count.
            opened = shadowOf(activity).nextStartedActivity
            if (opened != null) break
            Thread.sleep(50)
        }

        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The !! on opened fails the test if no start came within about 5 s of 50 ms rounds.
        assertTrue(opened.dataString!!.contains("/point_exchanges/"))
    }
}
