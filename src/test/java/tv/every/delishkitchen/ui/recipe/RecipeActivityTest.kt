package tv.every.delishkitchen.ui.recipe

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.param.ResourceIds
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recipe.detail.RecipePagerAdapter
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import tv.every.delishkitchen.ui.top.TopActivity

/** A tap on a recipe in the home tab opens the recipe viewer on that recipe. */
@RunWith(HostRunner::class)
class RecipeActivityTest {
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun <T> settle(root: View, found: () -> T?): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 8000)
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun aTapOnAHomeRecipeOpensTheViewerOnThatRecipe() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val top = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        val feed = settle(top.window.decorView) {
            find(top.window.decorView, RecyclerView::class.java)?.takeIf { (it.adapter?.itemCount ?: 0) > 3 }
        }!!
        // The ranking section lies further down the home feed: scroll until one of its rows shows.
        var row: RecipeOnColumnListItemView? = null
        for (position in 0 until feed.adapter!!.itemCount) {
            feed.scrollToPosition(position)
            row = settle(top.window.decorView) { find(top.window.decorView, RecipeOnColumnListItemView::class.java) ?: Unit }
                as? RecipeOnColumnListItemView
            if (row != null) break
        }
        println("DUMPCOUNT " + feed.adapter!!.itemCount)
        fun dump(v: View, d: Int = 0) { println("DUMP " + " ".repeat(d) + v.javaClass.simpleName + " " + v.isShown + " " + ((v as? TextView)?.text ?: "")); if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1) }
        if (row == null) dump(feed)
        assertNotNull("no recipe row on the home tab", row)
        row!!.findViewById<View>(ResourceIds.secondFrame)!!.performClick()

        val intent = shadowOf(top).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, intent.component!!.className)
        val recipes = intent.getParcelableArrayListExtra<RecipeDto>("RECIPE_DATASET_ARG")!!
        val tapped = recipes[intent.getIntExtra("RECIPE_DEFAULT_POSITION_ARG", -1)]

        val viewer = Robolectric.buildActivity(RecipeActivity::class.java, intent).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.recipe_view_pager)!!
        assertEquals(tapped, (pager.adapter as RecipePagerAdapter).items[pager.currentItem])
        val shown = settle(viewer.window.decorView) { texts(viewer.window.decorView).takeIf { tapped.title in it } }
        assertTrue(texts(viewer.window.decorView).toString(), shown != null)
    }
}
