/*
 * Launches CameraActivity for receipt campaign 1, then taps the right panel and checks that a
 * precaution dialog is showing. Koin holds only the premium module, the prefs and an analytics
 * tracker; this test starts no backend. The camera fragment is taken before the tap, and the
 * dialog is looked for among its child fragments.
 */
package tv.every.delishkitchen.features.receiptcampaigns.camera

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.config.FirebaseAnalyticsTracker
import app.file.PrecautionDialogFragment
import app.file.ReceiptCameraFragment
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.premium2.PremiumModule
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

/** The receipt camera screen opens on its camera view, and its help panel shows how to take the photo. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ReceiptCameraTest {
    @Test
    fun theHelpPanelShowsThePrecautions() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        startKoin {
            modules(PremiumModule.module, module {
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // The intent of CameraActivity.createIntent, which the campaign screen's receipt button opens.
        val intent = Intent(app, CameraActivity::class.java).putExtra("key_extra_receipt_campaigns_id", 1)
        // setup() takes the activity through create, start and resume before the looper runs its
        // posted work.
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws unless exactly one ReceiptCameraFragment is attached.
        val camera = activity.supportFragmentManager.fragments.single { it is ReceiptCameraFragment }
        activity.findViewById<android.view.View>(R.id.right_panel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only a PrecautionDialogFragment whose dialog is showing counts, so an added but
        // dismissed dialog fails the check.
        assertTrue(camera.childFragmentManager.fragments.any { it is PrecautionDialogFragment && it.dialog!!.isShowing })
    }
}
