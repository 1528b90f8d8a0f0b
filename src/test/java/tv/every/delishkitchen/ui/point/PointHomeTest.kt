package tv.every.delishkitchen.ui.point

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The point home shows the signed-in user's balance and the next points to expire; a touch on its exchange row opens the exchange. */
@RunWith(HostRunner::class)
class PointHomeTest {
    @Test
    fun theHomeShowsTheBalanceAndTheNextExpiry() {
        Screen.launch("", 2000)
        val home = Screen.launch(PointHomeActivity::class.java.name, 1500)

        // A new user holds the backend's sign-up bonus: 100 points, all of them to expire.
        assertEquals("100", home.findViewById<TextView>(R.id.remained_point_text_view)!!.text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.remained_point_group)!!.visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.default_image_layout)!!.visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.expire_point_layout)!!.visibility)
        assertEquals("100", home.findViewById<TextView>(R.id.expire_point_text_view)!!.text.toString())

        Screen.tap(home, home.getString(R.string.point_home_menu_exchange))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PointExchangeListActivity::class.java.name, next.component!!.className)
    }
}
