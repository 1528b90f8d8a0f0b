/*
 * Adds the theme page fragment with fixed arguments over the top screen and polls until the week's
 * dishes are visible. It then climbs from the third day's dish text to the nearest ancestor with a
 * click listener and clicks it. It returns the next activity intent Robolectric recorded. On the
 * default configuration that intent must target the recipe search activity, carrying the day's
 * recipes as a parcelable list. Under sw720dp it must target the tablet list activity instead.
 * That test runs the activity through Screen.run and polls its window at 1800 by 4000 until both
 * dish titles show and its title matches the intent's title extra.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.theme

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.mealmenu.MealMenusThemeFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.ui.premium.tablet.PremiumMealMenuListTabletActivity
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity

/**
 * A week's theme page (the create graph's mealMenuThemeFragment), over the top screen the start reaches: the week's
 * days with their dishes; a tapped day opens the recipe picker's pager on that day's recipes (on a tablet, their list
 * screen).
 */
@RunWith(HostRunner::class)
class MealMenusThemeTest {
    /**
     * Pre-order flattening, so first below returns the outermost matching view in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Shows the week over the top screen, checks its days and taps the third; gives what it opens. */
    private fun tapThirdDay(): android.content.Intent {
        val top = Screen.launch("", 2000) as FragmentActivity
        // The fragment reads these values from its arguments bundle, so they are set before the
        // fragment is added below.
        val page = MealMenusThemeFragment().apply {
            arguments = MealMenusThemeFragmentArgs(2, 1, FromType.MEAL_MENU_TAGS, "10分おかずで作る時短の5日間", "2030-03-02").toBundle()
        }
        top.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            page.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            page.requireView().layout(0, 0, 1080, 20000)
            texts = views(page.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
            // Stops once this dish text appears; the assertion below then checks the whole set,
            // including the link text to the five days' ingredients.
            if (texts.contains("焼きうどん")) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("親子丼", "豚キムチ風もやし炒め", "チャーハン", "焼きうどん", "5日分の食材を見る")))

        var card: View = views(page.requireView()).first { it is TextView && it.text == "チャーハン" }
        // The dish text itself has no listener, so walking up through its parents until one has an
        // OnClickListener reaches the clickable day card.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns and removes the oldest intent started since it was last
        // read, and gives null if the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun theWeekShowsItsDaysAndADayOpensItsRecipes() {
        val opened = tapThirdDay()
        assertEquals(CustomMealMenuRecipeSearchActivity::class.java.name, opened.component!!.className)
        // The third day's recipes must arrive under key_extra_recipes in this order, compared by
        // title.
        assertEquals(listOf("チャーハン", "ブロッコリーの卵サラダ"),
            opened.getParcelableArrayListExtra<RecipeDto>("key_extra_recipes")!!.map { it.title })
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onATabletADayOpensTheListScreenOfItsRecipes() {
        val opened = tapThirdDay()
        assertEquals(PremiumMealMenuListTabletActivity::class.java.name, opened.component!!.className)
        val list = Screen.run(opened, 300)
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.window.decorView.layout(0, 0, 1800, 4000)
            texts = views(list.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
            // endsWith allows rows to put other text before the dish name; polling stops only once
            // both titles are visible.
            if (texts.any { it.endsWith("チャーハン") } && texts.any { it.endsWith("ブロッコリーの卵サラダ") }) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), texts.any { it.endsWith("チャーハン") } && texts.any { it.endsWith("ブロッコリーの卵サラダ") })
        // The list screen's window title must equal the title extra that the tap put in the
        // intent.
        assertEquals(opened.getStringExtra("key_extra_meal_menu_title"), list.title.toString())
    }
}
