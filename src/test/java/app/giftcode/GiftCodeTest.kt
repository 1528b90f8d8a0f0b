/*
 * Tests the gift code screen end to end. Setup signs in anonymously at a local backend, then
 * starts Koin with the prefs, the tracker and a GiftViewModel over the gift API. redeem opens the
 * activity with an intent carrying the code and checks that the code was filled into the input. It
 * then taps confirm, lets the main looper and the network run for about a second, and gathers
 * every text on screen. Each test looks for the received string resource in that text: present for
 * a code the backend knows, absent for an unknown one.
 */
package app.giftcode

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AuthInterceptor
import app.api.GiftApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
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
import tv.every.delishkitchen.ui.gift.GiftCodeActivity

/** The gift code form: a code the backend knows is reported as received; an unknown one is not. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class GiftCodeTest {
    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // Stored before any activity starts, in the same prefs the interceptor was built on.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "gift-device", null)).data.user
        }
        val giftApi = retrofit.create(GiftApi::class.java)
        startKoin {
            modules(module {
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
                // A view model definition built over giftApi; GiftViewModel takes nothing else
                // from the container.
                viewModel { GiftViewModel(giftApi) }
            })
        }
    }

    /**
     * Appends texts depth first into the given list. A view that is both a TextView and a
     * ViewGroup adds its own text, then its children's.
     */
    private fun texts(view: View, into: MutableList<String>) {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    /** Opens the form for a code from a gift link, confirms it, and returns the texts on screen. */
    private fun redeem(code: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        // The intent from FACTORY.createIntent carries the code, and setup() takes the activity
        // through to resumed.
        val activity = Robolectric.buildActivity(GiftCodeActivity::class.java,
            GiftCodeActivity.FACTORY.createIntent(app, code)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The form must be prefilled from the intent, otherwise the click below would confirm a
        // different code.
        assertEquals(code, activity.findViewById<TextView>(R.id.gift_code_form_input_edit_text)!!.text.toString())
        activity.findViewById<View>(R.id.gift_code_confirm_button_layout)!!.performClick()
        // Nothing signals completion. Forty rounds of idling 25 ms apart give about one second for
        // the request and the result to reach the views.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        return mutableListOf<String>().also { texts(activity.window.decorView, it) }
    }

    @Test
    fun aKnownCodeIsReportedAsReceived() {
        val received = RuntimeEnvironment.getApplication().getString(R.string.gift_code_received)
        // contains matches whole strings, so the received text must be the full text of one view.
        assertEquals(true, redeem("WELCOME2026").contains(received))
    }

    @Test
    fun anUnknownCodeIsNotReportedAsReceived() {
        val received = RuntimeEnvironment.getApplication().getString(R.string.gift_code_received)
        // The same exact-match check; any other text on screen is ignored.
        assertEquals(false, redeem("NOSUCHCODE").contains(received))
    }
}
