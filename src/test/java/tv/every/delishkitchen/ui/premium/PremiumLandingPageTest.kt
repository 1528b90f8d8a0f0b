/*
 * Opens a campaign URL through the harness, checks that the landing page lists a premium recipe,
 * then presses the register control and collects what is posted on the main-thread event bus. The
 * listener is registered just before the click and unregistered after the wait, so only posts from
 * that purchase attempt are kept. The test ends by reading the premium flag back from the shared
 * prefs.
 */
package tv.every.delishkitchen.ui.premium

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.EventRelay
import app.event.StringBusEvent
import app.history2.CommonPrefs
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/**
 * A premium campaign link opens the landing page an unpaid user sees: the backend's premium recipes and its
 * register button; the purchase it starts gets no answer from the store here, and the user stays unpaid.
 */
@RunWith(HostRunner::class)
class PremiumLandingPageTest {
    /**
     * Despite its name, this returns every leaf view of the tree rather than texts; callers filter
     * for TextViews.
     */
    private fun texts(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOf(view)

    @Test
    fun aCampaignLinkShowsTheOfferAndItsPurchaseLeavesTheUserUnpaid() {
        Screen.launch("", 2000)
        val page = Screen.launch("https://recipes.example/premium/promo/spring", 3000)
        assertEquals(PremiumLandingPageActivity::class.java, page.javaClass)
        val shown = texts(page.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.contains("カルボナーラ"))

        val snackbars = mutableListOf<String>()
        // Otto finds handlers by the @Subscribe annotation on a method that takes the event type,
        // so an anonymous object with one such method is enough to receive StringBusEvent posts.
        val listener = object {
            @Subscribe
            fun on(event: StringBusEvent) {
                snackbars.add(event.text)
            }
        }
        EventRelay.mainThreadBus.register(listener)
        val button = texts(page.window.decorView).filterIsInstance<TextView>().first { it.text == "プレミアムに登録" }
        var row: View = button
        // The label itself may have no click listener, so the walk climbs through parents to the
        // first view that has one and clicks that row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Up to 100 rounds, 20 ms apart, each idling the main looper so queued bus posts run,
        // stopping at the first snackbar text.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (snackbars.isNotEmpty()) break
            Thread.sleep(20)
        }
        EventRelay.mainThreadBus.unregister(listener)

        // Exactly one post is expected, the account-error message; a second post or any other text
        // fails the list comparison.
        assertEquals(listOf(page.getString(R.string.premium_purchase_account_error)), snackbars)
        assertFalse(CommonPrefs(page, null).isPremium)
    }
}
