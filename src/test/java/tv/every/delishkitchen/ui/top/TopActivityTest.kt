package tv.every.delishkitchen.ui.top

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import app.synedex.SyneDexFragment
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.search.SearchResultActivity
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertFalse

/** The top screen shows its five tabs, switches between them, and Back returns to home first. */
@RunWith(HostRunner::class)
class TopActivityTest {
    @After
    fun tearDown() = Backend.stop()

    @Test
    fun theTopScreenShowsItsTabsAndSwitchesBetweenThem() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(5, nav.menu.size())
        assertEquals(0, pager.currentItem)

        nav.selectedItemId = R.id.bottom_nav_favorite
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SyneDexFragment })

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bottom_nav_home, nav.selectedItemId)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun aWordSubmittedInTheSearchBarListsTheRecipesThatMatchIt() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        val bar = activity.findViewById<android.view.ViewGroup>(R.id.toolbar)!!.getChildAt(0) as SearchView
        bar.setQuery("照り焼き", true)
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        val shown = Screen.describe(Screen.run(next, 3000))
        assertTrue(shown, shown.contains("鶏の照り焼き"))
        assertFalse(shown.contains("親子丼"))
    }
}
