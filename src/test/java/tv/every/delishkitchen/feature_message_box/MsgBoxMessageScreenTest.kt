/*
 * Walks through the app's real screens: the account list opens an account's messages, and a
 * message opens the recipe viewer. Screen launches and taps activities. showing polls until a text
 * appears on a screen, and started polls for the next activity the application was asked to start.
 * Each step waits for the last one's screen or intent before it goes on.
 */
package tv.every.delishkitchen.feature_message_box

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/**
 * An account touched in the message box's list opens its messages, drawn under their day's header (the sticky copy of
 * it drawn over the list too); a message touched where its title shows opens its recipe.
 */
@RunWith(HostRunner::class)
class MsgBoxMessageScreenTest {
    /**
     * Makes up to 100 rounds of 30 ms and returns quietly if the text never shows, which leaves
     * the assertion after it to fail.
     */
    private fun showing(screen: Activity, text: String) {
        for (i in 0 until 100) {
            if (Screen.describe(screen).contains(text)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
    }

    /**
     * Returns the first intent the application was asked to start, or null after 100 rounds of 30
     * ms. Each intent is taken only once.
     */
    private fun started(): Intent? {
        for (i in 0 until 100) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        return null
    }

    @Test
    fun aTouchedAccountOpensItsMessagesDrawnUnderTheirDayAndATouchedMessageOpensItsRecipe() {
        // This launch with an empty target runs before the account list is opened, as the other
        // screen tests do.
        Screen.launch("", 2000)
        val accounts = Screen.launch("tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListActivity", 1000)
        showing(accounts, "まるみ醤油")
        Screen.tap(accounts, "まるみ醤油")
        val account = started()
        assertEquals("tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageActivity", account?.component?.className)
        // The started intent is run as a real activity, so the message screen loads from the
        // backend as the app would.
        val messages = Screen.run(account, 1000)
        val title = "あさりの酒蒸しはいかが"
        showing(messages, title)
        // The day header must have been filled in once the first message shows.
        assertTrue(messages.requireViewById<TextView>(R.id.dateText).text.isNotEmpty())
        val root = messages.window.decorView
        // Draws the whole window into a bitmap the size of the decor view, so the drawing of the
        // header copy laid over the list actually runs. A crash there fails the test.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

        Screen.tap(messages, title)
        val opened = started()
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", opened?.component?.className)
    }
}
