/*
 * Opens the brand list after a plain start and repeatedly drains the looper, lays out the decor
 * view at 1080 by 2400 and collects every TextView, until both brand names appear. It then checks
 * the title and both names, and clicks the row of one brand. The next started activity must be the
 * brand detail page.
 */
package tv.every.delishkitchen.ui.brand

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
import tv.every.delishkitchen.features.feature_brand_detail.BrandDetailActivity

/** The brand list shows every brand; a tap on one opens its brand page. */
@RunWith(HostRunner::class)
class BrandListTest {
    /**
     * Unlike the visibility-filtered helpers elsewhere, this one returns every TextView, shown or
     * not.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    @Test
    fun theBrandsAreListedAndOpenTheirPage() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val list = Screen.run(BrandListActivity.createIntent(app), 500)
        val root = list.window.decorView
        var names = emptyList<String>()
        // The explicit measure and layout let list rows appear. The loop ends early once both
        // names are present, or after about three seconds.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            names = texts(root).map { it.text.toString() }
            if (names.containsAll(listOf("やさい農園", "まるみ醤油"))) break
            Thread.sleep(30)
        }
        assertTrue(names.toString(), names.containsAll(listOf("ブランド一覧", "やさい農園", "まるみ醤油")))

        (texts(root).first { it.text.toString() == "まるみ醤油" }.parent as View).performClick()
        // Robolectric records started activities rather than running them, so the test checks only
        // the component of the next intent.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(BrandDetailActivity::class.java.name, page.component!!.className)
    }
}
