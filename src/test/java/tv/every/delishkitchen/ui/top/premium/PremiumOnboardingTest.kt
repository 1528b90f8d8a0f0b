/*
 * Builds the premium onboarding activity directly from its intent and log parameters. Before that,
 * it registers in Koin an AnalyticsTracker whose listener records every logged event into a list.
 * The test clicks next once and checks the page index, the button text and the single page-view
 * event. It then clicks four more times to reach the last page, where the button shows the confirm
 * text and one more click finishes the activity.
 */
package tv.every.delishkitchen.ui.top.premium

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.logging.EventListener
import app.portal.OnboardingLogParams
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

/** After a purchase the onboarding pages step through the premium features and log each page seen. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PremiumOnboardingTest {
    @Test
    fun theNextButtonStepsThroughEveryPageAndClosesOnTheLast() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<Pair<String, Bundle>>()
        // Keeps each logEvent call as a name and bundle pair. The other callbacks do nothing, so
        // only logged events are checked.
        val logger = object : EventListener {
            override fun logEvent(name: String, params: Bundle) { events.add(name to params) }
            override fun onTimeSpent(time: Long) {}
            override fun onError(e: Exception) {}
            override fun onScreen(screen: String) {}
        }
        startKoin { modules(module { single { AnalyticsTracker(app, CommonPrefs(app, null), LoggingPrefs(app), logger) } }) }
        // A tapping user's window is in touch mode, where the pages' scroll views take no arrow focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The 5L given here is what the page-view event must echo back as RecipeID below.
        val params = OnboardingLogParams("lp", "premium_campaign", "banner", "v1", 5L, "top")
        val activity = Robolectric.buildActivity(
            PremiumOnboardingActivity::class.java, PremiumOnboardingActivity.createIntent(app, params)
        ).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        val next = activity.findViewById<Button>(R.id.next_btn)!!

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(app.getString(R.string.premium_onboarding_button_text_next), next.text)
        // single fails if ShowedPremiumOnboarding was logged more than once or not at all, so the
        // first click must log it exactly once. Its bundle names the content thanks and counts 6
        // pages in all.
        val first = events.single { it.first == "ShowedPremiumOnboarding" }.second
        assertEquals("thanks", first.getString("ContentID"))
        assertEquals(6, first.getInt("TotalContents"))
        assertEquals(5L, first.getLong("RecipeID"))

        // Four more clicks from page 1 reach page 5, the last of six pages indexed 0 to 5, where
        // the button text becomes the confirm string.
        repeat(4) { next.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(5, pager.currentItem)
        assertEquals(app.getString(R.string.premium_onboarding_button_text_confirm), next.text)
        // On the last page a click closes the screen instead of moving to another page.
        next.performClick()
        assertTrue(activity.isFinishing)
    }
}
