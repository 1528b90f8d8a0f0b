/*
 * Drives the onboarding screen in the running app and checks that agreeing to the terms has three
 * results: the started activity, the closed screen and dialog, and the agreement that the user API
 * reports back. The notification permission is granted before the skip is clicked, and the test
 * then expects the latest dialog to be the terms.
 */
package tv.every.delishkitchen.ui.top.onboarding

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.api.UserApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.top.TopActivity

/** The onboarding (after the first survey): its skip asks for notifications, then the terms; agreeing posts the agreement and opens the top screen. */
@RunWith(HostRunner::class)
class OnboardingTest {
    @Test
    fun agreeingToTheTermsPostsTheAgreementAndOpensTheTopScreen() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val onboarding = Screen.launch(OnboardingActivity::class.java.name, 300)
        onboarding.requireViewById<View>(R.id.skipButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(terms.isShowing)

        // The start may come only after work outside the main looper finishes. So the loop idles
        // the main looper and checks up to 100 times, 50 ms apart (about five seconds), and stops
        // at the first started activity.
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: android.content.Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(TopActivity::class.java.name, next?.component?.className)
        assertTrue(onboarding.isFinishing && !terms.isShowing)
        // Reads the agreements back through the UserApi that Koin holds, so the check covers what
        // the API reports and not only the UI. Exactly one agreement, of term type 1, must be
        // there.
        val agreed = runBlocking { GlobalContext.get().get<UserApi>().getAgreements(1) }
        assertEquals(listOf(1), agreed.data.agreements.map { it.termType })
    }
}
