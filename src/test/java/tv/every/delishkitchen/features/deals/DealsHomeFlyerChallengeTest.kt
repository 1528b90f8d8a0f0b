/*
 * Robolectric tests that drive the deals flyer challenge home screen by its visible texts, against
 * the data the host serves. Each test first runs Screen.launch with an empty name and then starts
 * the screen from its companion's intent. From there, helpers walk the shown TextViews, idle the
 * main looper until a text appears, and poll for started intents. One test follows a shop, a
 * product and a flyer to points received and a RESULT_OK back. The other checks that going back
 * with nothing received leaves RESULT_CANCELED.
 */
package tv.every.delishkitchen.features.deals

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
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
import tv.every.delishkitchen.features.deals.ui.flyer.DealsFlyerViewerActivity
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.features.deals.ui.home.DealsHomeFlyerChallengeDfpAdActivity
import tv.every.delishkitchen.features.deals.ui.home.shop.DealsShopInfoActivity
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductActivity

/**
 * The deals flyer challenge: the shops, today's flyers and sale products from the backend, a shop opens its info, a
 * product its page, a flyer seen earns the step's points, received here.
 */
@RunWith(HostRunner::class)
class DealsHomeFlyerChallengeTest {
    /**
     * Walks the tree depth first and keeps only leaf TextViews whose isShown is true, so hidden
     * rows never match; a Button is a TextView, so button labels count too.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.text.toString() }

    /**
     * Idles the main looper and sleeps 20 ms between checks for up to 5000 ms; the final assert
     * carries the shown texts as its message, so a timeout reports what was on screen.
     */
    private fun until(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 5000
        while (text !in shown(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shown(activity).toString(), text in shown(activity))
    }

    /**
     * Matches the whole text exactly and clicks that TextView itself; first() throws if no shown
     * text matches.
     */
    private fun tap(activity: Activity, text: String) =
        texts(activity.window.decorView).first { it.text.toString() == text }.performClick()

    /**
     * Takes intents from the application's shadow queue; each read removes one, so successive
     * calls return successive starts; fails after 5000 ms.
     */
    private fun nextStarted(): android.content.Intent {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }

    private fun open(): Activity {
        Screen.launch("", 2000)
        // The Java companion field, which Kotlin's name lookup takes for the nested class.
        val intents = DealsHomeFlyerChallengeDfpAdActivity::class.java.getField("Companion").get(null)
            as DealsHomeFlyerChallengeDfpAdActivity.Companion
        return Screen.run(intents.createIntent(RuntimeEnvironment.getApplication()), 500)
    }

    @Test
    fun aShopOpensItsInfoAFlyerSeenEarnsThePointsReceivedAndBackReportsTheUpdate() {
        val home = open()
        // The counter starts at zero flyers and zero points, and the receive button stays disabled
        // until a flyer is seen.
        until(home, "今日見たチラシ 0枚 / 獲得 0pt")
        assertTrue(shown(home).containsAll(listOf("1枚見ると 1pt", "3枚見ると 5pt", "まるやすスーパー 中央店: 週末特売チラシ")))
        val receive = home.requireViewById<Button>(R.id.receive_point)
        assertFalse(receive.isEnabled)

        tap(home, "まるやすスーパー 中央店")
        // The shop's info is read from the application's queue, and its FlyerShopDto extra carries
        // the shop id s1.
        val info = nextStarted()
        assertEquals(DealsShopInfoActivity::class.java.name, info.component!!.className)
        assertEquals("s1", info.getParcelableExtra<FlyerShopDto>("key_extra_flyer_shop")!!.id)
        tap(home, "白菜 1/4カット 98円")
        // The router starts the product page from the activity.
        val end = System.currentTimeMillis() + 5000
        // Unlike nextStarted, this reads the activity's own shadow, because the product start goes
        // through the activity rather than the application.
        var product = shadowOf(home).nextStartedActivity
        while (product == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            product = shadowOf(home).nextStartedActivity
        }
        assertEquals(ZenveraProductActivity::class.java.name, product!!.component!!.className)

        tap(home, "まるやすスーパー 中央店: 週末特売チラシ")
        // Seeing one flyer raises the count to 1 but not the points; only now does the receive
        // button enable.
        until(home, "今日見たチラシ 1枚 / 獲得 0pt")
        val viewer = nextStarted()
        assertEquals(DealsFlyerViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals("f1", viewer.getStringExtra("FLYER_ID_EXTRA"))
        assertTrue(receive.isEnabled)

        receive.performClick()
        // One flyer meets the "1枚見ると 1pt" step, so receiving adds 1pt and disables the button
        // again.
        until(home, "今日見たチラシ 1枚 / 獲得 1pt")
        assertFalse(receive.isEnabled)
        // After points were received, back finishes with RESULT_OK.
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
