/*
 * Fetches the first event from EventApi through Koin and opens its detail page. The test waits
 * until recipe titles render under a forced 1080 by 2400 layout, then checks the description, the
 * curation heading and the recipes. Tapping the more button must start EventMoreRecipesActivity,
 * which lists the tag's recipes and not the event's own.
 */
package tv.every.delishkitchen.ui.events

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.api.EventApi

/** An event's page shows its text, curations and recipes; its more-recipes button lists the recipes of the event's tag. */
@RunWith(HostRunner::class)
class EventDetailTest {
    /**
     * Returns every TextView in the tree depth-first, shown or not, so that callers can both read
     * and click them.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /**
     * Polls until each wanted string equals some TextView's full text, or gives up after 100
     * rounds. It returns the last views seen, even on timeout.
     */
    private fun waitFor(activity: Activity, vararg wanted: String): List<TextView> {
        val root = activity.window.decorView
        var shown = texts(root)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            shown = texts(root)
            // Matching needs whole-text equality, so a partial text does not count.
            if (wanted.all { w -> shown.any { it.text.toString() == w } }) break
            Thread.sleep(30)
        }
        return shown
    }

    @Test
    fun anEventShowsItsRecipesAndTheTagsRecipes() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // blockingGet waits for the request, and body()!! fails if the response has no body.
        val event = GlobalContext.get().get<EventApi>().get().blockingGet().body()!!.data.events.first()
        val page = Screen.run(EventDetailActivity.createIntent(app, event), 500)
        val shown = waitFor(page, "かぼちゃの煮物", "ぶり大根")
        assertTrue(shown.map { it.text.toString() }.toString(), shown.map { it.text.toString() }.containsAll(
            listOf("旬の食材を使ったレシピを集めました。", "特集", "お弁当にぴったりおかず", "かぼちゃの煮物", "ぶり大根")))

        // The first view whose text is exactly the more label is clicked.
        shown.first { it.text.toString() == "もっと見る" }.performClick()
        val more = Screen.run(shadowOf(app).nextStartedActivity, 500)
        assertEquals(EventMoreRecipesActivity::class.java, more.javaClass)
        val tagged = waitFor(more, "鶏の照り焼き", "ハンバーグ").map { it.text.toString() }
        assertTrue(tagged.toString(), tagged.containsAll(listOf("肉料理", "鶏の照り焼き", "ハンバーグ")))
        // A recipe from the event page must not appear among the tag's recipes.
        assertTrue(tagged.toString(), "かぼちゃの煮物" !in tagged)
    }
}
