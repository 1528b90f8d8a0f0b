/*
 * Robolectric tests that drive the check-in setting screen, with Bluetooth LE reported and the
 * adapter enabled before each test. Each test opens the screen through its own createIntent,
 * clicks the switch, help row or complete button, and settles the main looper. It then asserts on
 * the views, the stored SignagePreferences flag, the result intent or the latest dialog. Granted
 * or withheld permissions decide whether the switch turns on or a permission request is made.
 */
package tv.every.delishkitchen.features.checkin_campaign

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.history2.SignagePreferences
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.checkin_campaign.help.CheckinCampaignApplyHelpActivity
import tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplySettingActivity

/**
 * The check-in setting screen: with Bluetooth and its permissions the switch turns shop notifications on, the
 * address typed is sent and handed back, the help row opens the help, Bluetooth turned off turns them off; a malformed address is flagged and not sent; denied permissions turn the
 * switch back and lead to the app's settings; an address the backend refuses leaves the screen open for a retry.
 */
@RunWith(HostRunner::class)
class CheckinCampaignApplySettingTest {
    /**
     * Runs before each test so the switch can turn on; a test that needs Bluetooth off disables
     * the adapter itself.
     */
    @Before
    fun bluetoothOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    /**
     * Launches the host first, then runs the setting screen from the intent its own createIntent
     * builds for this campaign id and address, with false as the last argument.
     */
    private fun open(mailAddress: String?, campaignId: Int = 1): Activity {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        return Screen.run(CheckinCampaignApplySettingActivity.Companion.createIntent(app, campaignId, mailAddress, false), 300)
    }

    /** Runs the main looper until done (the backend's answer has arrived) or 5 seconds have passed. */
    private fun settle(done: () -> Boolean = { true }) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The check is skipped for the first 20 rounds, so even the default { true } idles 21
            // times with 500 ms of sleeps between; after that it returns once done holds, and a
            // timeout returns quietly, leaving the next assertion to fail.
            if (i >= 20 && done()) return
            Thread.sleep(25)
        }
    }

    private fun Activity.bluetoothSwitch() = findViewById<CompoundButton>(R.id.bluetoothSwitch)!!
    private fun Activity.complete() = findViewById<View>(R.id.completeButton)!!

    @Test
    fun theSwitchAndATypedAddressAreSentAndHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        // Location plus Bluetooth scan and connect are granted up front, so clicking the switch
        // needs no permission request; the denied-permission test grants none.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = open(null)
        // With no address and the switch off, complete starts disabled; it is checked again once
        // an address is typed and the switch is on.
        assertFalse(screen.complete().isEnabled)
        screen.findViewById<View>(R.id.helpLinkText)!!.performClick()
        // The shadow only records the started intent instead of running the help screen, so only
        // its class name is checked.
        assertEquals(CheckinCampaignApplyHelpActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        screen.findViewById<EditText>(R.id.mailAddressEditText)!!.setText("hanako@example.com")
        screen.bluetoothSwitch().performClick()
        settle()
        assertTrue(screen.bluetoothSwitch().isChecked)
        // A fresh SignagePreferences instance sees the flag, so turning the switch on must have
        // written it to storage, not just to the view.
        assertTrue(SignagePreferences(app).enabled)
        assertTrue(screen.complete().isEnabled)

        screen.complete().performClick()
        // Waits for the screen to finish rather than a fixed time, since it finishes only once the
        // submission's answer is in.
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The address comes back as the key_extra_mail_address extra with RESULT_OK;
        // CheckinCampaignTest hands this same result to the campaign screen.
        assertEquals("hanako@example.com", result.resultIntent.getStringExtra("key_extra_mail_address"))
    }

    @Test
    fun bluetoothTurnedOffTurnsTheSwitchAndTheShopNotificationsOff() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = open("hanako@example.com")
        screen.bluetoothSwitch().performClick()
        settle()
        assertTrue(SignagePreferences(app).enabled)

        // The adapter is disabled and ACTION_STATE_CHANGED with STATE_OFF is broadcast; the screen
        // must then turn the switch, the stored flag and the complete button off.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        settle()
        assertFalse(screen.bluetoothSwitch().isChecked)
        assertFalse(SignagePreferences(app).enabled)
        assertFalse(screen.complete().isEnabled)
    }

    @Test
    fun aMalformedAddressIsFlaggedAndNotSent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // This address has no dot after the @, so complete shows the error text and the screen
        // stays open.
        val screen = open("hanako@example")
        screen.bluetoothSwitch().performClick()
        settle()
        screen.complete().performClick()
        settle()
        assertTrue(screen.findViewById<View>(R.id.mailAddressErrorText)!!.isShown)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anAddressTheBackendRefusesLeavesTheScreenOpenForARetry() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Campaign 2 has ended: the backend takes no address for it.
        val screen = open("hanako@example.com", 2)
        screen.bluetoothSwitch().performClick()
        settle()
        screen.complete().performClick()
        settle { ShadowDialog.getLatestDialog() != null }
        assertEquals(screen.getString(R.string.checkin_campaign_apply_setting_submit_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Complete stays enabled after the refusal, so the user can submit again.
        assertTrue(screen.complete().isEnabled)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun deniedPermissionsTurnTheSwitchBackAndLeadToTheSettings() {
        // No permissions are granted here, so clicking the switch makes the screen request them
        // instead of turning on.
        val screen = open("hanako@example.com")
        screen.bluetoothSwitch().performClick()
        settle()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(4, asked.requestCode)
        // Robolectric shows no system permission prompt, so the test answers with the screen's
        // request code 4 and every permission denied, as the system would deliver it.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        assertFalse(screen.bluetoothSwitch().isChecked)
        assertFalse(screen.complete().isEnabled)
        assertEquals(screen.getString(R.string.permission_message_nearby_devices),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
