/*
 * Opens the page of creator 1, as fetched from the app's API, and polls until two recipe titles
 * appear. It checks the profile texts, checks that the certification text shows only after the
 * toggle, and checks that a rebound card keeps its open state. Views are found by a suffix match
 * on visible TextViews after an explicit 1080 by 6000 layout. Finally, a click on the nearest
 * clickable ancestor of a recipe title must start the recipe activity.
 */
package tv.every.delishkitchen.feature_food_creator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ZenvoDexApi
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import databinding.FoodCreatorItemBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import zenvodex.ZenvoDexItem

/** A food creator's page, as the router opens it: the creator's recipes; a recipe opens the viewer. */
@RunWith(HostRunner::class)
class ZenvoDexScreenTest {
    /**
     * Depth-first search for the first visible TextView whose text ends with text, so a short dish
     * name also finds a title that has a lead-in before it.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString().endsWith(text)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theCreatorsPageShowsTheProfileAndRecipesAndATapOpensOne() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val creator = runBlocking { GlobalContext.get().get<ZenvoDexApi>().getZenvoDex(1) }.body()!!.data.zenvoDex
        val page = Screen.run(ZenvoDexActivity.companion.createIntent(app, creator), 300)
        val root = page.window.decorView
        var recipe: View? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Exact 1080 by 6000 specs give the page a fixed tall frame, so its list binds rows
            // that a short frame would leave out.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 6000)
            recipe = find(root, "肉じゃが")
            if (recipe != null && find(root, "かぼちゃの煮物") != null) break
            Thread.sleep(50)
        }
        assertTrue(Screen.describe(page), recipe != null && find(root, "かぼちゃの煮物") != null)
        // The profile shows the creator's name, catch copy and introduction; the toggle opens the career.
        assertTrue(Screen.describe(page), listOf(creator.name, creator.catchCopy, creator.profile).all { find(root, it) != null })
        assertTrue(find(root, creator.certification) == null)
        page.findViewById<View>(R.id.toggleButton)!!.performClick()
        // Laid out again so the list reflects the toggled card before the search below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        assertTrue(Screen.describe(page), find(root, creator.certification) != null)
        // The open card, bound again to a view that another card left closed, shows itself open.
        val list = generateSequence<View>(page.findViewById(R.id.toggleButton)) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        val card = (list.adapter as GroupAdapter<*>).getItem(0) as ZenvoDexItem
        val recycled = FoodCreatorItemBinding.inflate(page.layoutInflater)
        // A fresh item bound first leaves the recycled view closed; binding the toggled card over
        // it must then hide the collapsed view.
        ZenvoDexItem(creator) { }.bind(recycled, 0)
        card.bind(recycled, 0)
        assertEquals(View.GONE, recycled.collapsedView.visibility)

        // Climbs from the title to the first ancestor with a click listener, which is the view
        // that handles the tap.
        generateSequence(recipe) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecipeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
