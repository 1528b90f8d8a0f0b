/*
 * Opens the premium experts' list and waits for expert names, laying the window out by hand while
 * the answers arrive. Tapping an expert's row must open ExpertDetailActivity with that expert's
 * profile and recipes, and not another expert's. The second test scrolls an expert's recipe list
 * to its end until the next page arrives, then counts the adapter's items.
 */
package tv.every.delishkitchen.ui.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The premium experts' list (started by name, as the host starts it) opens an expert's page with the recipes they supervised, a page at a time. */
@RunWith(HostRunner::class)
class ExpertListTest {
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The texts on screen once they include all of the wanted ones, laying the window out while the answers come. */
    private fun waitFor(activity: Activity, vararg wanted: String): List<TextView> {
        // The texts from the last round are returned even if some wanted ones never appeared, so
        // callers assert on them themselves.
        val root = activity.window.decorView
        var shown = texts(root)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            shown = texts(root)
            // With nothing wanted, all() is true at once, so a bare waitFor(page) runs a single
            // round of idle and layout.
            if (wanted.all { w -> shown.any { it.text.toString() == w } }) break
            Thread.sleep(30)
        }
        return shown
    }

    @Test
    fun anExpertsPageListsTheirRecipes() {
        Screen.launch("", 2000)
        val list = Screen.launch(ExpertListActivity::class.java.name, 1000)
        val experts = waitFor(list, "佐藤 みどり", "高橋 健")
        assertTrue(experts.map { it.text.toString() }.containsAll(listOf("佐藤 みどり", "管理栄養士", "高橋 健")))

        var row: View = experts.first { it.text.toString() == "佐藤 みどり" }
        // The row is the name's nearest ancestor with a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val page = Screen.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 1000)
        assertEquals(ExpertDetailActivity::class.java, page.javaClass)
        val shown = waitFor(page, "肉じゃが", "鶏の照り焼き", "ぶり大根").map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("管理栄養士", "栄養バランスのよい毎日の献立を監修しています。",
            "肉じゃが", "鶏の照り焼き", "ぶり大根")))
        // This title appears on the other expert's page and must not leak into this one.
        assertTrue(shown.toString(), "ポテトサラダ" !in shown)
    }

    @Test
    fun anExpertsRecipesLoadTheirNextPageNearTheEnd() {
        Screen.launch("", 2000)
        val list = Screen.launch(ExpertListActivity::class.java.name, 1000)
        var row: View = waitFor(list, "高橋 健").first { it.text.toString() == "高橋 健" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val page = Screen.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 1000)
        waitFor(page, "ポテトサラダ")

        // The backend gives the expert's 22 recipes 20 at a time: the list asks for the rest once scrolled near its end.
        val recipes = page.window.decorView.requireViewById<RecyclerView>(R.id.recyclerView)
        var shown = listOf<String>()
        for (i in 0 until 100) {
            // Scrolling to the last item makes the list ask for the next page. The loop repeats
            // the scroll each round, since the first attempt can land before the first page is
            // laid out.
            recipes.scrollToPosition(recipes.adapter!!.itemCount - 1)
            shown = waitFor(page).map { it.text.toString() }
            if ("チャーハン" in shown) break
            Thread.sleep(30)
        }
        assertTrue(shown.toString(), "チャーハン" in shown)
        // 22 items means the second page's 2 recipes were appended to the first 20, not loaded in
        // place of them.
        assertEquals(22, recipes.adapter!!.itemCount)
    }
}
