/*
 * Checks that a beacon context switched off turns signage off and resets the stored notified time.
 * The test must call observeBeaconContext before it sets the new value, and then drain the main
 * looper so the manager's response runs before the assertions.
 */
package app.di2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.SignageNotificationApi
import app.beacon.BeaconContextProvider
import app.beacon.BeaconMonitor
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.history2.SignagePreferences
import app.logging.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import tv.every.delishkitchen.core.model.BeaconContext

/** The application holding the beacon context the backend sends, as BeaconSignageManager reads it. */
class BeaconContextApp : Application(), BeaconContextProvider {
    /**
     * getBeaconContext returns this same LiveData instance on every call, so the value the test
     * sets is the one the manager reads.
     */
    private val beaconContext = MutableLiveData<BeaconContext>()
    override fun getBeaconContext(): MutableLiveData<BeaconContext> = beaconContext
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BeaconContextApp::class)
class BeaconSignageManagerTest {
    @Test
    fun aBeaconContextTurnedOffByTheBackendStopsTheSignageNotifications() {
        val app = RuntimeEnvironment.getApplication() as BeaconContextApp
        val prefs = CommonPrefs(app, null)
        val signage = SignagePreferences(app)
        // The API client points at port 1 on the local host, and the callback ignores both of its
        // arguments. The outcome therefore depends only on the preferences and the posted context.
        val manager = BeaconSignageManager(
            app, BeaconMonitor(app), signage,
            Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(SignageNotificationApi::class.java),
            { _, _ -> }, AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app))
        )
        // These start away from their off state, so the assertions can pass only if the off
        // context changes them, for example the notified time going from 1000 to 0.
        signage.setEnabled(true)
        signage.setNotifiedTime(1000L)

        manager.observeBeaconContext()
        app.getBeaconContext().value = BeaconContext(false, emptyList(), 60L)
        // Setting the value only dispatches to observers. Idling the main looper also runs any
        // work the manager posts in response.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(manager.isSignageEnabled())
        assertEquals(0L, signage.notifiedTime)
    }
}
