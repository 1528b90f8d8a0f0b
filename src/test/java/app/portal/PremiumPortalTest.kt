/*
 * Opens the premium portal as an unpaid user and checks the dialog that blocks it. Screen.launch
 * runs first, then the portal activity is started. The test polls the main looper until an
 * AlertDialog shows, reads its message and presses its positive button. It then expects
 * MainActivity to be the next activity started.
 */
package app.portal

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.main.MainActivity
import tv.every.delishkitchen.ui.top.premium.PremiumPortalActivity

/** The subscribers' portal stays closed to an unpaid user: it shows the backend's payment-required message, whose button leads back to the start. */
@RunWith(HostRunner::class)
class PremiumPortalTest {
    @Test
    fun anUnpaidUserGetsThePaymentRequiredMessageAndGoesBackToTheStart() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        Screen.run(android.content.Intent(app, PremiumPortalActivity::class.java), 300)
        var dialog: AlertDialog? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The as? cast yields null while the latest dialog is missing or is another kind, so
            // polling goes on.
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog != null) break
            Thread.sleep(50)
        }
        assertEquals("プレミアム会員限定です", dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
