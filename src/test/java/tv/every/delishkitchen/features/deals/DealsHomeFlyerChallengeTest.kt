package tv.every.delishkitchen.features.deals

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.deals.ui.flyer.DealsFlyerViewerActivity
import tv.every.delishkitchen.features.deals.ui.home.DealsHomeFlyerChallengeDfpAdActivity

/** The deals flyer challenge: today's flyers from the backend, a flyer seen earns the step's points, received here. */
@RunWith(HostRunner::class)
class DealsHomeFlyerChallengeTest {
    @After
    fun tearDown() {
        Backend.stop()
        stopKoin()
    }

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.text.toString() }

    private fun until(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 5000
        while (text !in shown(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shown(activity).toString(), text in shown(activity))
    }

    private fun open(): Activity {
        Screen.launch("", 2000)
        // The Java companion field, which Kotlin's name lookup takes for the nested class.
        val intents = DealsHomeFlyerChallengeDfpAdActivity::class.java.getField("Companion").get(null)
            as DealsHomeFlyerChallengeDfpAdActivity.Companion
        return Screen.run(intents.createIntent(RuntimeEnvironment.getApplication()), 500)
    }

    @Test
    fun aFlyerSeenEarnsThePointsReceivedAndBackReportsTheUpdate() {
        val home = open()
        until(home, "今日見たチラシ 0枚 / 獲得 0pt")
        assertTrue(shown(home).containsAll(listOf("1枚見ると 1pt", "3枚見ると 5pt", "まるやすスーパー 中央店: 週末特売チラシ")))
        val receive = home.requireViewById<Button>(R.id.receive_point)
        assertFalse(receive.isEnabled)

        texts(home.window.decorView).first { it.text.toString() == "まるやすスーパー 中央店: 週末特売チラシ" }.performClick()
        until(home, "今日見たチラシ 1枚 / 獲得 0pt")
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DealsFlyerViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals("f1", viewer.getStringExtra("FLYER_ID_EXTRA"))
        assertTrue(receive.isEnabled)

        receive.performClick()
        until(home, "今日見たチラシ 1枚 / 獲得 1pt")
        assertFalse(receive.isEnabled)
        home.onBackPressed()
        assertTrue(home.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(home).resultCode)
    }

    @Test
    fun backWithNoPointsReceivedLeavesTheResultCanceled() {
        val home = open()
        until(home, "今日見たチラシ 0枚 / 獲得 0pt")
        home.onBackPressed()
        assertTrue(home.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(home).resultCode)
    }
}
