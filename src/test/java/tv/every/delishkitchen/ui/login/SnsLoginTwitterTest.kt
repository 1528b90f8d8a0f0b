package tv.every.delishkitchen.ui.login

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/** The Twitter link screen (started by name, as the host starts it): a sign-in that does not come through ends it unlinked. */
@RunWith(HostRunner::class)
class SnsLoginTwitterTest {
    @Test
    fun aFailedSignInEndsTheScreenWithoutAResult() {
        Screen.launch("", 2000)
        val screen = Screen.launch(SnsLoginTwitterActivity::class.java.name, 500)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
