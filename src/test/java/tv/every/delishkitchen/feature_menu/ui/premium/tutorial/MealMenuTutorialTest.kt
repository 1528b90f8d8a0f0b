/*
 * Registers only the analytics tracker and tutorial logger in Koin, builds the tutorial activity
 * and clicks its next button three times. After each of the first two clicks it idles the main
 * looper so the pager's page change and the button's new label are applied. It then checks the
 * page index, first 1 and then 2, and the label text from ErrorMessage. The third click, made on
 * the last page, must leave the activity finishing, and this is checked straight after the click
 * with no idling.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.tutorial

import android.app.Application
import android.os.Looper
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.res.ErrorMessage
import app.ui.decor.TutorialLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The meal-menu tutorial pages through its three pages; the last page's button closes it. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class MealMenuTutorialTest {
    @Before
    fun koin() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        startKoin {
            modules(module {
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
                single { TutorialLogger(app) }
            })
        }
    }

    @Test
    fun theButtonTurnsThePagesAndTheLastOneClosesTheTutorial() {
        val activity = Robolectric.buildActivity(MealMenuTutorialActivity::class.java).setup().get()
        val button = activity.binding.nextBtn
        val pager = activity.binding.viewPager

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager starts at index 0, so one click moves it to index 1.
        assertEquals(1, pager.currentItem)
        assertEquals(activity.getString(ErrorMessage.tutorialNext), button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(activity.getString(ErrorMessage.tutorialFinish), button.text.toString())
        // The activity stays open on the last page until the button is pressed there.
        assertFalse(activity.isFinishing)

        button.performClick()
        assertTrue(activity.isFinishing)
    }
}
