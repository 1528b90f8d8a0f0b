/*
 * Wires the app's mail sign-in dependencies by hand against a local backend and drives
 * MailAddressSignInActivity through Robolectric. startBackend builds a Retrofit client whose
 * AuthInterceptor is given the same CommonPrefs the tests switch users in. It registers that
 * client's APIs, a UserRepository, the prefs and a tracker in Koin beside LoginModule, so the
 * activity resolves the instances the tests inspect. Each test creates anonymous users by device
 * name, registers an address while one of them is stored, then signs in as another and compares
 * the stored user id.
 */
package tv.every.delishkitchen.ui.login

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.AuthInterceptor
import app.api.EmailAuthApi
import app.api.HealthcareApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.repository.UserRepository
import backend.Backend
import login.LoginModule
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.login.PutSignupEmail

/** Mail sign-in: an address registered on one device signs another device's anonymous user into that account. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class MailAddressSignInTest {
    /**
     * Shared with the AuthInterceptor and with Koin, so assigning prefs.user decides which user
     * the later calls and the activity act for.
     */
    private lateinit var prefs: CommonPrefs
    private lateinit var signin: SigninApi
    private lateinit var emailAuth: EmailAuthApi

    @Before
    fun startBackend() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        prefs = CommonPrefs(app, null)
        // The value Backend.start returns becomes the port of the base URL. The trailing slash is
        // required by Retrofit for relative endpoint paths. The Gson policy maps camelCase fields
        // to snake_case JSON names.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        signin = retrofit.create(SigninApi::class.java)
        emailAuth = retrofit.create(EmailAuthApi::class.java)
        val tracker = AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app))
        val users = UserRepository(emailAuth, retrofit.create(UserApi::class.java),
            retrofit.create(HealthcareApi::class.java), prefs, tracker)
        // Koin is started in @Before, so each test's activity resolves this test's instances.
        startKoin {
            modules(LoginModule.getModule(), module {
                single { emailAuth }
                single { users }
                single { prefs }
                single { tracker }
            })
        }
    }

    /**
     * Both tests rely on a different device name giving a different anonymous user.
     */
    private fun anonymousUser(device: String) =
        runBlocking { signin.signinAnonymously(Device("test", "15", device, null)).data.user }

    private fun idle(until: () -> Boolean = { true }) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // At least 41 rounds always run, about 1 s of 25 ms sleeps, before the condition can
            // end the wait. With the default condition, exactly 41 rounds run. The cap is 200
            // rounds, about 5 s.
            if (i >= 40 && until()) return
            Thread.sleep(25)
        }
    }

    /** Fills the form and taps the login button; returns the screen. */
    private fun signIn(email: String, password: String): MailAddressSignInActivity {
        // setup() takes the activity through create, start, resume and visible before its views
        // are looked up.
        val activity = Robolectric.buildActivity(MailAddressSignInActivity::class.java).setup().get()
        idle()
        activity.findViewById<TextView>(R.id.mail_address_edit_text)!!.text = email
        activity.findViewById<TextView>(R.id.password_edit_text)!!.text = password
        activity.findViewById<TextView>(R.id.login_button_text_view)!!.performClick()
        // Returns after the fixed wait without checking any outcome; each test asserts what the
        // tap led to.
        idle()
        return activity
    }

    @Test
    fun aRegisteredAddressSignsThisDeviceIntoItsAccountOnceConfirmed() {
        prefs.user = anonymousUser("phone-a")
        // The address is registered while phone-a's user is stored, so it belongs to that user.
        runBlocking { emailAuth.signupEmail(PutSignupEmail(false, "cook@example.com", "password1")) }
        // Read after the sign-up, so owner is the id of the account the address now belongs to.
        val owner = prefs.user!!.id
        prefs.user = anonymousUser("phone-b")

        val activity = signIn("cook@example.com", "password1")
        // The cast expects the confirmation alert that a correct password brings up.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { activity.isFinishing }

        // Confirming replaces phone-b's anonymous user in prefs with phone-a's account, which is
        // now non-anonymous.
        assertEquals(owner, prefs.user!!.id)
        assertFalse(prefs.user!!.isAnonymous)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndKeepsTheAnonymousUser() {
        prefs.user = anonymousUser("phone-a")
        runBlocking { emailAuth.signupEmail(PutSignupEmail(false, "cook@example.com", "password1")) }
        prefs.user = anonymousUser("phone-b")
        // Read after switching, so this is phone-b's anonymous id, which a failed sign-in must
        // leave stored.
        val anonymous = prefs.user!!.id

        val activity = signIn("cook@example.com", "password2")

        assertEquals(anonymous, prefs.user!!.id)
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.error_message_layout)!!.visibility)
        assertFalse(activity.isFinishing)
    }
}
