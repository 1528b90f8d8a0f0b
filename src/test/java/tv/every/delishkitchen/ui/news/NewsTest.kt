/*
 * Opens the notifications list and waits for two titles, laying the window out by hand while the
 * answers arrive. Both rows must show their unread mark. Tapping the first must start
 * LaunchActivity with the notification's url extra. On a second launch, the second title's mark is
 * gone, even though only the first was tapped.
 */
package tv.every.delishkitchen.ui.news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.scheme.LaunchActivity

/** The notifications list (started by name, as the host starts it): unread marks, a tap opens the link, a second visit shows them read. */
@RunWith(HostRunner::class)
class NewsTest {
    /**
     * Depth-first collection of the TextViews under a view; a ViewGroup itself is never included.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The title's text view once it shows, laying the window out while the answer comes. */
    private fun waitFor(activity: Activity, title: String): TextView {
        val root = activity.window.decorView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out the window at a fixed 1080 by 2400 gives views that add
            // their children during layout the chance to create rows, so the search can find them.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            texts(root).firstOrNull { it.text.toString() == title }?.let { return it }
            Thread.sleep(30)
        }
        // The screen's description goes into the failure, so a missing title shows what was on
        // screen instead.
        throw AssertionError(Screen.describe(activity))
    }

    private fun row(title: TextView): View {
        var row: View = title
        // The clickable row is the title's nearest ancestor with a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    @Test
    fun notificationsOpenTheirLinkAndAreReadOnTheNextVisit() {
        Screen.launch("", 2000)
        val news = Screen.launch(NewsActivity::class.java.name, 1000)
        val first = row(waitFor(news, "年末年始の献立特集を公開しました"))
        val second = row(waitFor(news, "アプリを新しくしました"))
        assertEquals(View.VISIBLE, first.requireViewById<View>(R.id.unread_mark).visibility)
        assertEquals(View.VISIBLE, second.requireViewById<View>(R.id.unread_mark).visibility)

        first.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        assertEquals("delish://curations/3", started.getStringExtra("url"))

        val again = Screen.launch(NewsActivity::class.java.name, 1000)
        // The untapped title is read too, so the unread marks clear on the revisit, not only
        // through the tap.
        assertEquals(View.GONE, row(waitFor(again, "アプリを新しくしました")).requireViewById<View>(R.id.unread_mark).visibility)
    }
}
