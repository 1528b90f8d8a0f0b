/*
 * Opens the signage screen for the id "sg1" and checks its title, the shop's recipes and that
 * tapping one starts the recipe viewer. The test lays out the window at a fixed size on each poll,
 * so that recipe text views are present and shown. find searches the laid-out views for them.
 */
package tv.every.delishkitchen.feature_signage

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
import tv.every.delishkitchen.ui.recipe.RecipeActivity

/** The in-store signage a beacon notification opens: the shop in its title, the shop's recipes, which open the viewer. */
@RunWith(HostRunner::class)
class SignageScreenTest {
    /**
     * Depth-first search for a shown TextView whose text ends with the given text, so a row that
     * adds a prefix to the recipe name still matches. Returns the first match, or null.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString().endsWith(text)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theSignageShowsItsShopsRecipesAndATapOpensOne() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // The screen is started through SignageActivity.createIntent, the intent the notification
        // path builds.
        val signage = Screen.run(SignageActivity.createIntent(app, "sg1"), 300)
        val root = signage.window.decorView
        var recipe: View? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring at exactly 1080 by 4000 and laying out gives the list height to show both
            // recipes, which the search below needs.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            recipe = find(root, "白菜と鶏ひき肉のうま煮")
            if (recipe != null) break
            Thread.sleep(50)
        }
        assertEquals("まるやすスーパー まるやすスーパー 中央店", signage.title.toString())
        // Screen.describe is the failure message, so a missing recipe prints what the screen did
        // show.
        assertTrue(Screen.describe(signage), recipe != null && find(root, "豆腐とわかめの味噌汁") != null)

        // The text view itself may not be clickable, so the walk goes up through its parents to
        // the first view with a click listener and clicks that.
        generateSequence(recipe) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecipeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
