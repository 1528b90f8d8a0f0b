/*
 * Launches the app once, then opens the landing page by its link and checks which activity that
 * produced. A click on the page's button records a start, which Screen.run brings up. That screen
 * must be TopActivity with the healthcare item selected in the bottom navigation and the pager on
 * index 4.
 */
package tv.every.delishkitchen.features.healthcare.ui.lp

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.top.TopActivity

/** The healthcare landing page, opened by its link: its button opens the top screen on the healthcare tab. */
@RunWith(HostRunner::class)
class HealthcareLandingPageTest {
    @Test
    fun theButtonOpensTheHealthcareTab() {
        Screen.launch("", 2000)
        val page = Screen.launch("https://recipes.example/healthcare/lp", 1000)
        assertEquals(HealthcareLandingPageActivity::class.java, page.javaClass)

        page.findViewById<View>(R.id.buttonOne)!!.performClick()
        val top = Screen.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 1500)

        assertEquals(TopActivity::class.java, top.javaClass)
        // Both the navigation selection and the pager page are asserted, so the healthcare item
        // and page index 4 (the fifth page) must stay in step.
        assertEquals(R.id.bottom_nav_healthcare, top.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        assertEquals(4, top.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
    }
}
