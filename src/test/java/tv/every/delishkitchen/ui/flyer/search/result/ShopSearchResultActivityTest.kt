/*
 * Opens the result screen for a keyword search on まるやす at phone size and polls until a 駅前店 row
 * shows, then checks that 中央店 shows in the same layout. It taps フォローする and then チラシトップへ戻る. Next it
 * drains started intents until one for FlyerTopActivity has been seen and the queue is empty.
 * Last, it runs that intent and looks for the shop's name on the flyer top.
 */
package tv.every.delishkitchen.ui.flyer.search.result

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.menu.SearchLocationType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A keyword shop search lists every shop it names, one row each, on a phone's screen; a shop touched on its
 * 「フォローする」 is followed once the user goes back to the flyer top, which then has its tab.
 */
@RunWith(HostRunner::class)
class ShopSearchResultActivityTest {
    private fun texts(v: View, out: MutableList<String>) {
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    @Test
    fun aKeywordSearchShowsEachShopItNamesOnOneScreenAndAShopTouchedOnItsFollowIsFollowed() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val intent = ShopSearchResultActivity.createIntent(app, null, null, "まるやす", SearchLocationType.KEYWORD)
        val activity = Screen.run(intent, 1000)
        val root = activity.window.decorView
        val shown = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly 1080 by 1920, so both rows must be on screen within one phone-sized layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown.clear()
            texts(root, shown)
            // The wait ends on 駅前店, but the check below needs 中央店 as well.
            if (shown.any { it.endsWith("駅前店") }) break
            Thread.sleep(50)
        }
        assertTrue(shown.toString(), shown.any { it.endsWith("中央店") } && shown.any { it.endsWith("駅前店") })

        Screen.tap(activity, "フォローする")
        Screen.tap(activity, "チラシトップへ戻る")
        var flyerTop: Intent? = null
        // Each pass takes one queued intent and keeps the last FlyerTopActivity one seen. It stops
        // once one was found and the queue is empty, after at most 100 passes with 30 ms sleeps.
        for (i in 0 until 100) {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == "tv.every.delishkitchen.ui.flyer.top.FlyerTopActivity") flyerTop = next
            if (next == null && flyerTop != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        // flyerTop!! fails the test if no FlyerTopActivity intent was queued in those passes.
        val top = Screen.run(flyerTop!!, 1500)
        // The flyer top must have a MaterialTextView holding the shop name in quotes; its
        // description is the failure message.
        assertTrue(Screen.describe(top), Screen.describe(top).contains("MaterialTextView \"まるやすスーパー\""))
    }
}
