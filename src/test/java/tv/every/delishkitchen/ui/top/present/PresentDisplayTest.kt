/*
 * Puts experiment parameters on the application, cast to ExperimentParamsHolder, and then starts
 * the present screen by its class name. It checks that the title, the item name and the button
 * text come from those parameters. Clicking the button must start LaunchActivity with the user-id
 * placeholder in the link replaced by the stored user id. Clicking the footer must start the
 * onboarding and finish the present screen.
 */
package tv.every.delishkitchen.ui.top.present

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.param.ExperimentParamsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.abtest.MspUmPresentOnboardingParameterStoreParams
import tv.every.delishkitchen.scheme.LaunchActivity
import tv.every.delishkitchen.ui.top.onboarding.OnboardingActivity

/** The present screen (started by name, as the host starts it) shows the experiment's present; its button opens the link with the user's id, its footer the onboarding. */
@RunWith(HostRunner::class)
class PresentDisplayTest {
    @Test
    fun thePresentsButtonOpensItsLinkAndTheFooterTheOnboarding() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        (app as ExperimentParamsHolder).experimentParams = ExperimentParams(null, null, null, null, null, null,
            MspUmPresentOnboardingParameterStoreParams("受け取る", "delishkitchen://point?uid=replace-with-user-id", null, "ポイント100", "はじめてのプレゼント"))
        val present = Screen.launch(PresentDisplayActivity::class.java.name, 1000) as PresentDisplayActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("はじめてのプレゼント", present.requireViewById<TextView>(R.id.present_title).text.toString())
        assertEquals("ポイント100", present.requireViewById<TextView>(R.id.present_item_name).text.toString())
        val button = present.requireViewById<Button>(R.id.actionButton)
        assertEquals("受け取る", button.text.toString())

        button.performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, link.component!!.className)
        // The expected link uses the id from the screen's own preference, so the check holds for
        // whatever id is stored. The replace-with-user-id part of the link is what gets swapped
        // out.
        val userId = present.commonPreference.userId
        // Without this check, a null id would make the expected link read uid=null and could still
        // match.
        assertTrue(userId != null)
        assertEquals("delishkitchen://point?uid=$userId", link.data.toString())

        present.requireViewById<android.view.View>(R.id.footer).performClick()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(present.isFinishing)
    }
}
