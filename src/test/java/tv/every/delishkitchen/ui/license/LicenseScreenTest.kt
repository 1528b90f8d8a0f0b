/*
 * Builds the licences screen on a plain Application. It loads AppConfig from resources and starts
 * Koin with only an AnalyticsTracker. The intent comes from LicenseActivity.FACTORY with a bare
 * set-up Activity as context. The screen is then set up with Robolectric. The checks cover the
 * title, the name and version line, and the two licence texts.
 */
package tv.every.delishkitchen.ui.license

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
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
import tv.every.delishkitchen.R

/** The licences screen shows the app's name and version and the two licence texts. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class LicenseScreenTest {
    @Test
    fun showsTheAppVersionAndTheLicenceTexts() {
        val app = RuntimeEnvironment.getApplication()
        // AppConfig is loaded before the screen is built, and the assertion reads the same
        // APP_NAME and APP_VERSION.
        AppConfig.loadFromResources(app)
        startKoin {
            modules(module {
                single { AnalyticsTracker(app, CommonPrefs(app, null), LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // The bare Activity serves as the context the factory builds the intent from.
        val activity = Robolectric.buildActivity(
            LicenseActivity::class.java, LicenseActivity.FACTORY.createIntent(Robolectric.setupActivity(android.app.Activity::class.java))
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.license_title), activity.title)
        // The expected line is the name and version joined by a single space.
        assertEquals("${AppConfig.APP_NAME} ${AppConfig.APP_VERSION}", activity.findViewById<TextView>(R.id.license_app_version)!!.text)
        // Both checks are substring matches: Retrofit in the library list, Apache License in the
        // rules text.
        assertTrue(activity.findViewById<TextView>(R.id.license_library)!!.text.contains("Retrofit"))
        assertTrue(activity.findViewById<TextView>(R.id.license_rules)!!.text.contains("Apache License"))
    }
}
