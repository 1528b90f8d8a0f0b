/*
 * Builds TopActivity against the local backend, under screen qualifiers chosen per test, and
 * checks tab navigation, the search bar, rows that open other screens, and the sign-in banner.
 * Each test starts the backend at its default port before the activity is created. Tabs are
 * changed by setting the bottom navigation's selectedItemId and then idling the main looper. After
 * that the ViewPager position and the fragment managers are read. Started activities are checked
 * through the application shadow's queue, and each read removes the entry it returns.
 */
package tv.every.delishkitchen.ui.top

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import app.synedex.SyneDexFragment
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.search.SearchResultActivity
import androidx.appcompat.widget.SearchView
import app.hilt.CustomMealMenuTopFragment2
import tv.every.delishkitchen.ui.top.menu.CustomMealMenuTopFragment
import org.junit.Assert.assertFalse
import tv.every.delishkitchen.feature_food_creators.FoodCreatorsActivity
import tv.every.delishkitchen.ui.shoppingList.ShoppingListActivity

/** The top screen shows its five tabs, switches between them, and Back returns to home first. */
@RunWith(HostRunner::class)
class TopActivityTest {
    @Test
    fun theTopScreenShowsItsTabsAndSwitchesBetweenThem() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        // The phone layout has five menu items and opens on pager page 0.
        assertEquals(5, nav.menu.size())
        assertEquals(0, pager.currentItem)

        // Selecting the favorite item moves the pager to page 3 and adds the SyneDexFragment that
        // the next assertion looks for.
        nav.selectedItemId = R.id.bottom_nav_favorite
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SyneDexFragment })

        // Back is called directly; after the idle, both the selected navigation item and the pager
        // must be back at home instead of the activity finishing.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bottom_nav_home, nav.selectedItemId)
        assertEquals(0, pager.currentItem)
    }

    /** On the my-recipe tab, a touch on its list's area opens no sign-in; one on the sign-in banner does. */
    @Test
    fun onTheMyRecipeTabOnlyTheSignInBannerOpensTheSignIn() {
        Backend.start(Backend.DEFAULT_PORT)
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.bottom_nav_favorite
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.fragments.single { it is SyneDexFragment }
        // The lookup uses the tab fragment's child manager, where the sign-in dialog is added;
        // null means no sign-in has opened.
        fun signIn() = tab.childFragmentManager.findFragmentByTag("login_fragment")

        // A click on the fragment's root view stands for a touch on the list area.
        tab.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, signIn())
        // requireViewById throws if the banner view is absent, so the test fails rather than
        // passing without a click.
        tab.requireView().requireViewById<android.view.View>(R.id.login_induction_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signIn() != null)
    }

    /** A tablet has no healthcare tab: a start that asks for it opens on home, under no top toolbar. */
    @Test
    @Config(qualifiers = "sw720dp")
    fun onATabletAStartOnTheHealthcareTabOpensHome() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        // createIntent's second argument asks for a starting tab; on the sw720dp configuration a
        // healthcare request must end on page 0.
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app, R.id.bottom_nav_healthcare)).setup().get()
        assertEquals(0, activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        // isShown is false if the toolbar or any of its ancestors is not visible.
        assertFalse(activity.findViewById<android.view.View>(R.id.topToolbar)!!.isShown)
    }

    /** On a phone's screen, where the results' first rows show under the search bar. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aWordSubmittedInTheSearchBarListsTheRecipesThatMatchIt() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        // The search bar is taken as the toolbar's first child, so the cast fails if the layout
        // puts another view first.
        val bar = activity.findViewById<android.view.ViewGroup>(R.id.toolbar)!!.getChildAt(0) as SearchView
        // Submitting (second argument true) starts SearchResultActivity rather than showing
        // results in place.
        bar.setQuery("照り焼き", true)
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        // The captured intent is run as given, so the result screen gets exactly what the bar
        // sent.
        val result = Screen.run(next, 3000)
        val shown = Screen.describe(result)
        assertTrue(shown, shown.contains("鶏の照り焼き"))
        // The other recipe name must be absent, which shows that the list is filtered by the word.
        assertFalse(shown.contains("親子丼"))

        // A touch on a result's title opens the recipe viewer.
        Screen.tap(result, "鶏の照り焼き")
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    /**
     * Only TextViews that are shown and have non-empty text count, so hidden or blank labels never
     * match.
     */
    private fun texts(view: android.view.View): List<android.widget.TextView> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? android.widget.TextView)?.takeIf { it.isShown && it.text.isNotEmpty() })

    @Test
    fun theSearchBarsFocusShowsTheTrendsAndTheWordsSearchedBeforeWhichSearchAgain() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        val bar = activity.findViewById<android.view.ViewGroup>(R.id.toolbar)!!.getChildAt(0) as SearchView
        // The first submit records the word as searched; the started activity is read and dropped
        // so the later check sees only the start caused by the history tap.
        bar.setQuery("照り焼き", true)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity

        // Focusing the SearchView's inner text field is what brings up the keyword layout.
        bar.findViewById<android.view.View>(androidx.appcompat.R.id.search_src_text)!!.requestFocus()
        val layout = activity.findViewById<android.view.View>(R.id.container_keyword_layout)!!
        var shown = listOf<String>()
        // Each pass drains the looper and lays the layout out at exactly 1080 by 4000 so its lists
        // bind rows. The loop stops once both expected words show, after at most 100 passes 50 ms
        // apart.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            layout.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
            layout.layout(0, 0, 1080, 4000)
            shown = texts(layout).map { it.text.toString() }
            if ("照り焼き" in shown && "白菜" in shown) break
            Thread.sleep(50)
        }
        assertTrue(shown.toString(), layout.isShown && "照り焼き" in shown && "白菜" in shown)

        // Tapping the previously searched word searches it again, starting SearchResultActivity
        // once more.
        texts(layout).first { it.text.toString() == "照り焼き" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next?.component?.className)
    }

    /** On a tall screen, where the home menu's row and the search tab's last row show without scrolling. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theHomeMenusIconAndTheSearchTabsFoodCreatorsRowOpenTheirScreensWhereTheirWordsShow() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val activity = Screen.run(TopActivity.createIntent(app), 3000)
        // The shopping list entry is tapped by its string and must start ShoppingListActivity.
        Screen.tap(activity, app.getString(R.string.home_menu_shopping_list))
        assertEquals(ShoppingListActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // The search tab must be selected and the looper idled before its food creators row exists
        // to be tapped.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.bottom_nav_search
        shadowOf(Looper.getMainLooper()).idle()
        Screen.tap(activity, app.getString(R.string.search_food_creators_row))
        assertEquals(FoodCreatorsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMenuTabsMonthTouchedWhereItShowsOpensTheCalendar() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        // The intent asks to start directly on the menu tab.
        val activity = Screen.run(TopActivity.createIntent(app, R.id.bottom_nav_menu), 2000) as TopActivity
        val menu = activity.supportFragmentManager.fragments.single { it is CustomMealMenuTopFragment }
        // Recomputed on each call, so the count reflects the child fragment manager at that
        // moment.
        fun calendars() = menu.childFragmentManager.fragments.filterIsInstance<CustomMealMenuTopFragment2>()
        // The first visit opens the calendar by itself; it is closed before the touch.
        calendars().forEach { it.dismissNow() }
        // After the dismissal, the tap on the month text must leave exactly one calendar fragment.
        Screen.tap(activity, "Menus for")
        assertEquals(1, calendars().size)
    }
}
