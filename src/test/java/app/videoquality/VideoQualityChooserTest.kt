/*
 * Starts the player settings screens with Koin holding VideoPrefs, a VideoPlayerManager and an
 * analytics tracker. Results are read back through new VideoPrefs instances, so only values that
 * were stored pass. choose builds the chooser's intent for a network type, clicks the row wrapper
 * at a zero-based index and idles the looper. The switch test flips two switches on
 * PlayerSettingActivity directly.
 */
package app.videoquality

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioButton
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.history2.VideoPrefs
import app.logging.AnalyticsTracker
import app.player2.VideoPlayerManager
import androidx.appcompat.widget.SwitchCompat
import app.menu.VideoQuality
import model.type.NetworkType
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
import tv.every.delishkitchen.ui.playerSettings.PlayerSettingActivity
import tv.every.delishkitchen.ui.playerSettings.VideoQualityChooserActivity

/** Player settings: switches and the quality chooser keep what is picked in VideoPrefs. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class VideoQualityChooserTest {
    /**
     * A getter, so each access returns the application of the test now running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun koin() {
        val prefs = CommonPrefs(app, null)
        startKoin {
            modules(module {
                single { VideoPrefs(app) }
                // The manager gets its own VideoPrefs, separate from the singleton bound above.
                single { VideoPlayerManager(app, VideoPrefs(app), "DelishPlayer", "1.0.0") }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    private fun choose(network: NetworkType, row: Int): VideoQualityChooserActivity {
        koin()
        // The companion object is fetched through its static Companion field and cast, then asked
        // for an intent carrying the network type's value.
        val intent = (VideoQualityChooserActivity::class.java.getField("Companion").get(null) as VideoQualityChooserActivity.Companion)
            .createIntent(app, network.value)
        val activity = Robolectric.buildActivity(VideoQualityChooserActivity::class.java, intent).setup().get()
        // row indexes this list from 0, so row 4 is the fifth wrapper and row 1 the second.
        val wrappers = listOf(R.id.rb_wrap_1, R.id.rb_wrap_2, R.id.rb_wrap_3, R.id.rb_wrap_4, R.id.rb_wrap_5, R.id.rb_wrap_6)
        // Clicking the wrapper layout, not the radio button, must both check the matching button
        // and store the quality, as the assertions below require.
        activity.findViewById<LinearLayout>(wrappers[row])!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theQualityPickedOnWifiIsKeptForWifiOnly() {
        val activity = choose(NetworkType.WIFI, 4)
        assertEquals(VideoQuality.HIGH, VideoPrefs(app).wifiVideoQuality)
        // The other network's quality stays AUTO, so a pick on one network leaves the other
        // untouched.
        assertEquals(VideoQuality.AUTO, VideoPrefs(app).mobileVideoQuality)
        assertTrue(activity.findViewById<RadioButton>(R.id.rb5)!!.isChecked)
        assertEquals(activity.getString(R.string.wifi_video_quality_title), activity.title)
    }

    @Test
    fun theQualityPickedOnMobileDataIsKeptForMobileData() {
        choose(NetworkType.MOBILE, 1)
        assertEquals(VideoQuality.LOWEST, VideoPrefs(app).mobileVideoQuality)
        assertEquals(VideoQuality.AUTO, VideoPrefs(app).wifiVideoQuality)
    }

    @Test
    fun playerSwitchesAreStored() {
        koin()
        val activity = Robolectric.buildActivity(PlayerSettingActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.setting_player), activity.title)
        // Setting isChecked in code fires any checked-change listener, so the values reach
        // VideoPrefs without a click.
        activity.findViewById<SwitchCompat>(R.id.sound_mute_by_launch_switch)!!.isChecked = true
        activity.findViewById<SwitchCompat>(R.id.auto_paging_switch)!!.isChecked = true
        assertTrue(VideoPrefs(app).isSoundMutedByLaunch)
        assertTrue(VideoPrefs(app).isMoviePagingAuto)
    }
}
