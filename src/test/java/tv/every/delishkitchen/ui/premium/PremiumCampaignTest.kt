/*
 * Drives two premium screens through the test harness and reads every TextView text in their
 * windows. Each test first launches with an empty link, then runs the screen's intent, and polls
 * with waitFor until one expected label appears before it asserts on the whole text list.
 */
package tv.every.delishkitchen.ui.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/** The premium campaign screen shows the campaign's offer; the premium curation list shows the curations under its header. */
@RunWith(HostRunner::class)
class PremiumCampaignTest {
    /**
     * Depth-first walk in child order: a ViewGroup yields its children's texts, a TextView its own
     * text, and any other leaf nothing, so a tree without TextViews gives an empty list.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Up to 100 rounds, 30 ms apart: idle the main looper, force an exact 1080 by 2400 layout, and
     * stop once wanted is among the texts. The final texts are returned even if wanted never
     * showed, so the assertion message lists what was there.
     */
    private fun waitFor(activity: Activity, wanted: String): List<String> {
        val root = activity.window.decorView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            if (wanted in texts(root)) break
            Thread.sleep(30)
        }
        return texts(root)
    }

    @Test
    fun theCampaignShowsTheOfferAndItsRegisterButton() {
        Screen.launch("", 2000)
        val page = Screen.run(PremiumCampaignActivity.createIntent(RuntimeEnvironment.getApplication(), "premium_campaign", "", "promo"), 1000)
        assertEquals(PremiumCampaignActivity::class.java, page.javaClass)
        val shown = waitFor(page, "プレミアムに登録")
        assertTrue(shown.toString(), shown.containsAll(listOf("カルボナーラ", "プレミアムに登録")))
    }

    @Test
    fun thePremiumCurationListShowsTheCurationsUnderItsHeader() {
        Screen.launch("", 2000)
        val page = Screen.run(PremiumCurationListActivity.createIntent(RuntimeEnvironment.getApplication(), "プレミアム特集"), 1000)
        val shown = waitFor(page, "冬のあったか煮込み")
        assertTrue(shown.toString(), shown.containsAll(listOf("プレミアム特集", "お弁当にぴったりおかず", "冬のあったか煮込み")))
    }
}
