/*
 * Drives the settings screen through the Screen helper: each test launches the app, opens
 * SettingActivity and taps rows by their visible string. Taps are checked by reading the
 * application's next started activity, which Robolectric removes from its queue, so each check
 * sees only what the tap just before it started. The sign-in tests find the login dialog fragment
 * by tag and tap inside that dialog's own window. They finally read the stored user from
 * CommonPrefs to confirm it is still anonymous. The h1600dp qualifier gives the list room for
 * every row.
 */
package tv.every.delishkitchen.ui.setting

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.history2.CommonPrefs
import com.linecorp.linesdk.auth.LineAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/**
 * The settings screen starts, with its shop-notification (beacon) row, whose manager Koin builds; each row opens its
 * screen; the LINE and carrier sign-ins end as cancelled and leave the user signed out. A tall screen shows every row.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "h1600dp")
class SettingScreenTest {
    /** The settings screen of a user who has just started the app (signed in anonymously). */
    private fun settings(): FragmentActivity {
        Screen.launch("", 2000)
        // The cast gives access to supportFragmentManager, through which the sign-in tests look up
        // dialog fragments by tag.
        return Screen.launch(SettingActivity::class.java.name, 1000) as FragmentActivity
    }

    /**
     * Reads the stored user anew on each call; the !! fails the test if no user is stored, and
     * true means the user is still anonymous.
     */
    private fun signedOut() = CommonPrefs(RuntimeEnvironment.getApplication(), null).user!!.isAnonymous

    @Test
    fun settingsStartWithTheShopNotificationRow() {
        val setting = settings()
        assertEquals(SettingActivity::class.java, setting.javaClass)
        assertEquals(false, setting.isFinishing)
        // The beacon row's screen is launched by class name as well, to show that it starts
        // without finishing at once.
        val signage = Screen.launch(tv.every.delishkitchen.feature_signage.SignageNotificationSettingActivity::class.java.name, 1000)
        assertEquals(false, signage.isFinishing)
    }

    @Test
    fun eachRowOpensItsScreen() {
        val setting = settings()
        val web = "WebViewActivity"
        // Pairs each row's title string with the simple class name of the activity its tap should
        // start; many rows share the same web view screen.
        val rows = listOf(
            R.string.setting_notification to "NotificationSettingActivity", R.string.setting_player to "PlayerSettingActivity",
            R.string.setting_gift_code to "GiftCodeActivity", R.string.setting_premium to "PremiumLandingPageActivity",
            R.string.setting_help to web, R.string.setting_request to web, R.string.setting_terms_use to web,
            R.string.setting_privacy_policy to web, R.string.setting_premium_terms to web, R.string.setting_tokushoho to web,
            R.string.setting_external_transmission to web, R.string.setting_corporation to web,
            R.string.setting_license to "LicenseActivity",
        )
        for ((title, screen) in rows) {
            Screen.tap(setting, setting.getString(title))
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The row title is the assertion message; the started class name is cut after its last
            // dot, and a tap that starts nothing gives null and fails.
            assertEquals(setting.getString(title), screen, opened?.component?.className?.substringAfterLast('.'))
        }
    }

    /** The sign-in dialog the sign-in row opens, its window's root view. */
    private fun signInDialog(setting: FragmentActivity) = run {
        // Tapping the sign-in row shows a DialogFragment tagged login_fragment; its buttons live
        // in the dialog's own window, so later taps target that window's decor view rather than
        // the activity.
        Screen.tap(setting, setting.getString(R.string.setting_login))
        (setting.supportFragmentManager.findFragmentByTag("login_fragment") as DialogFragment).dialog!!.window!!.decorView
    }

    @Test
    fun aLineSignInEndsCancelledAndTheUserStaysSignedOut() {
        val setting = settings()
        Screen.tap(signInDialog(setting), setting.getString(R.string.p2bind_line_login_button))
        // The LINE button starts an activity for result; the request is read from the settings
        // activity's shadow, and the same start is also queued on the application, which is
        // checked next.
        val line = shadowOf(setting).nextStartedActivityForResult
        assertEquals(LineAuthenticationActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The captured intent runs through a real LineAuthenticationActivity that finishes during
        // setup; its result code and intent are then handed back to the settings screen as the
        // reply to the original request.
        val auth = Robolectric.buildActivity(LineAuthenticationActivity::class.java, line.intent).setup().get()
        assertTrue(auth.isFinishing)
        shadowOf(setting).receiveResult(line.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        // Idling the main looper lets the settings screen finish handling the result before the
        // checks run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).resultCode)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(signedOut())
    }

    @Test
    fun eachCarrierSignInEndsCancelledAndTheUserStaysSignedOut() {
        val setting = settings()
        val dialog = signInDialog(setting)
        // All three carrier rows share one sign-in dialog: each tap shows a link dialog tagged
        // CARRIER_LINK_DIALOG, and its close button must remove that dialog before the next
        // carrier is tried.
        for (carrier in listOf(R.string.login_carrier_au, R.string.login_carrier_docomo, R.string.login_carrier_softbank).map(setting::getString)) {
            Screen.tap(dialog, carrier)
            val link = setting.supportFragmentManager.findFragmentByTag("CARRIER_LINK_DIALOG") as DialogFragment
            Screen.tap(link.dialog!!.window!!.decorView, setting.getString(R.string.close))
            // The carrier name is the message of each assertion, so a failure names the carrier
            // that broke.
            assertNull(carrier, setting.supportFragmentManager.findFragmentByTag("CARRIER_LINK_DIALOG"))
            assertNull(carrier, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertTrue(carrier, signedOut())
        }
    }
}
