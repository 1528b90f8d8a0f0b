/*
 * Robolectric tests of the check-in campaign screen, started by class name with raw extras, that
 * poll the window's shown TextViews for exact strings. One test walks a live campaign: the shop
 * list opening over it and closing on back, the apply button starting the setting screen for a
 * result, and that result handed back. It ends with the change-address link. The other checks that
 * an ended campaign offers no entry but keeps its help link, and that a failed load leaves
 * pull-to-refresh usable again.
 */
package tv.every.delishkitchen.features.checkin_campaign

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.checkin_campaign.help.CheckinCampaignApplyHelpActivity

/** The check-in campaign screen, started by name with the extras it reads, as the host starts it. */
@RunWith(HostRunner::class)
class CheckinCampaignTest {
    /**
     * Launches the host, then runs the campaign screen from a hand-built intent, so
     * key_extra_campaign_id and key_extra_is_to_apply must match the keys the screen reads.
     */
    private fun open(campaignId: Int, isToApply: Boolean = false): Activity {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        return Screen.run(Intent().setClassName(app, CheckinCampaignActivity::class.java.name)
            .putExtra("key_extra_campaign_id", campaignId).putExtra("key_extra_is_to_apply", isToApply), 300)
    }

    /**
     * Collects every TextView in the tree depth first, so waitFor can match text anywhere in the
     * window.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The text view showing this text once the answer has come. */
    private fun waitFor(activity: Activity, text: String): TextView {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // A match needs the exact text and isShown, so a hidden view with the same text does
            // not count; it polls up to 100 rounds 30 ms apart.
            texts(activity.window.decorView).firstOrNull { it.text.toString() == text && it.isShown }?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError(Screen.describe(activity))
    }

    @Test
    fun applyingWithAnAddressShowsTheEntry() {
        val app = RuntimeEnvironment.getApplication()
        // Bluetooth LE, an enabled adapter and the permissions are set up because the setting
        // screen started later must turn its switch on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = open(1)
        waitFor(screen, "お店にチェックインして食材セットが当たる")
        waitFor(screen, "チェックインは3回まで")
        // The shop list opens over the campaign; back closes it before it closes the screen.
        waitFor(screen, "対象店舗の一覧").performClick()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.shop_list).visibility)
        (screen as CheckinCampaignActivity).onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.shop_list).visibility)
        assertFalse(screen.isFinishing)

        // Apply: the setting screen takes the address and the switch, sends the address and hands it back.
        waitFor(screen, "応募する").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The setting screen is only recorded as started for a result with request code 1, then
        // run as its own activity from that same intent.
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1, asked.requestCode)
        val setting = Screen.run(asked.intent, 300)
        setting.requireViewById<EditText>(R.id.mailAddressEditText).setText("taro@example.jp")
        setting.requireViewById<View>(R.id.bluetoothSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        setting.requireViewById<View>(R.id.completeButton).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (setting.isFinishing) break
            Thread.sleep(30)
        }
        // Hands the setting screen's result code and intent back to the campaign screen under the
        // request's intent, as the system would on return.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        waitFor(screen, "チェックイン 0 / 3 回")
        waitFor(screen, "登録メールアドレス: taro@example.jp")
        // The entered address may be changed: the setting screen then offers to overwrite it.
        waitFor(screen, "メールアドレスを変更").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The change link starts the setting screen with key_extra_is_show_mail_address_overwrite
        // set to true.
        assertTrue(shadowOf(screen).nextStartedActivityForResult.intent.getBooleanExtra("key_extra_is_show_mail_address_overwrite", false))
    }

    @Test
    fun anEndedOrUnknownCampaignTakesNoEntry() {
        // Started to apply, an ended campaign asks for no address.
        val ended = open(2, isToApply = true)
        waitFor(ended, "キャンペーンは終了しました")
        assertEquals(View.GONE, ended.requireViewById<View>(R.id.apply_button).visibility)
        // Although opened with isToApply true, the ended campaign starts no setting screen.
        assertEquals(null, shadowOf(ended).nextStartedActivityForResult)
        // How to apply stays readable.
        waitFor(ended, "応募方法").performClick()
        assertEquals(CheckinCampaignApplyHelpActivity::class.java.name, shadowOf(ended).nextStartedActivity.component!!.className)

        val unknown = open(99)
        waitFor(unknown, "キャンペーンを読み込めませんでした")
        // A pull to refresh stays off until its answer has come, a failed one too.
        val swipe = unknown.requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection and calling onRefresh stands in for a pull gesture.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (pull as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The layout is disabled as soon as the refresh starts; the loop then waits up to about 3
        // seconds for the failed reload to enable it again.
        assertFalse(swipe.isEnabled)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (swipe.isEnabled) break
            Thread.sleep(30)
        }
        assertTrue(swipe.isEnabled)
        assertFalse(swipe.isRefreshing)
    }
}
