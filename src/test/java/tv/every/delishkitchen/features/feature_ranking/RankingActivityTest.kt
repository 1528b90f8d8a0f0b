package tv.every.delishkitchen.features.feature_ranking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import tv.every.delishkitchen.ui.top.TopActivity

/** The home feed's ranking row opens the ranking by its もっと見る; a touch on a ranked recipe's title opens the recipe viewer on that recipe. */
@RunWith(HostRunner::class)
class RankingActivityTest {
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun theHomeRankingRowOpensTheRankingWhereATouchOpensTheViewer() {
        Backend.start(Backend.DEFAULT_PORT)
        val top = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val root = top.window.decorView
        var title: View? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            title = find(root) { it is TextView && it.text.toString() == "人気ランキング" }
            if (title != null) break
            (find(root) { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 3 } as RecyclerView?)?.let { it.scrollToPosition(minOf(i, it.adapter!!.itemCount - 1)) }
            Thread.sleep(30)
        }
        assertNotNull("no ranking row on the home tab", title)
        (title!!.parent as View).findViewById<View>(R.id.more)!!.performClick()
        val opened = shadowOf(top).nextStartedActivity
        assertEquals(RankingActivity::class.java.name, opened?.component?.className)

        val ranking = Screen.run(opened, 2000)
        Screen.tap(ranking, "ハンバーグ")
        val next = shadowOf(ranking).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
        val shown = Screen.describe(Screen.run(next, 1000))
        assertTrue(shown, shown.contains("ハンバーグ"))
    }
}
