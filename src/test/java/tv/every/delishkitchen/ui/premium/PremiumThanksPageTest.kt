/*
 * Builds each thanks activity directly with Robolectric under a plain Application, without the
 * host harness or a backend, and taps its button. One test checks the title and that the tap
 * finishes the activity; the other reads the next started intent from the activity's shadow to see
 * where the button leads.
 */
package tv.every.delishkitchen.ui.premium

import android.app.Application
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.top.TopActivity

/** The premium thanks pages: each one's button takes the user back to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumThanksPageTest {
    @Test
    fun theButtonClosesTheThanksPage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            PremiumThanksPageActivity::class.java, PremiumThanksPageActivity.createIntent(app)
        ).setup().get()
        // Runs the work the activity posted during setup, so the title and views are settled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.premium), activity.title)

        activity.findViewById<View>(R.id.premium_thanks_page_top_button)!!.performClick()
        // isFinishing turns true once finish() has been called, so the tap must close the page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLongTermPlanPagesButtonOpensTheHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            LongTermPlanThanksPageActivity::class.java, LongTermPlanThanksPageActivity.createIntent(app)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.button)!!.performClick()
        // The shadow records the started intent instead of launching it, so only its target class
        // and extras are checked.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TopActivity::class.java.name, next.component!!.className)
        // 0 is returned when the extra is absent, so a missing tab extra fails against the home
        // item id.
        assertEquals(R.id.bottom_nav_home, next.getIntExtra("key_extra_default_page", 0))
    }
}
