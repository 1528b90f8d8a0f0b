package tv.every.delishkitchen.features.healthcare.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import app.abtest.AbTestPreferences
import app.healthcare2.HealthcareExplanationFragment
import app.healthcare2.HealthcareHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.top.TopActivity

/**
 * The healthcare home (started by name, as the host starts it) shows what healthcare offers to a user who may not see
 * the home yet; once the user is let in without registering (in the A/B group that allows it), the screen shows the home
 * when it starts again.
 */
@RunWith(HostRunner::class)
class HealthcareHomeActivityTest {
    @Test
    fun theExplanationGivesWayToTheHomeOnceTheUserIsLetIn() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        AbTestPreferences(app).setPremiumHealthcareSkipInitialRegistrationFlow("test1")
        val controller = Robolectric.buildActivity(HealthcareHomeActivity::class.java,
            Intent(app, HealthcareHomeActivity::class.java)).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.toString(),
            activity.supportFragmentManager.fragments.any { it is HealthcareExplanationFragment })

        activity.findViewById<View>(R.id.labelText)!!.performClick()
        assertEquals(TopActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is HealthcareHomeFragment } &&
            fragments.none { it is HealthcareExplanationFragment })
    }
}
