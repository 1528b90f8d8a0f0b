package tv.every.delishkitchen.feature_message_box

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
 * An account's messages, opened by their link, are drawn under their day's header (the sticky copy of it drawn over
 * the list too); a message touched where its title shows opens its recipe.
 */
@RunWith(HostRunner::class)
class MsgBoxMessageScreenTest {
    @Test
    fun theMessagesAreDrawnUnderTheirDayAndATouchedMessageOpensItsRecipe() {
        Screen.launch("", 2000)
        val messages = Screen.launch("delish://message_box/accounts/2/messages", 1000)
        val title = "あさりの酒蒸しはいかが"
        for (i in 0 until 100) {
            if (Screen.describe(messages).contains(title)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        assertTrue(messages.requireViewById<TextView>(R.id.dateText).text.isNotEmpty())
        val root = messages.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

        Screen.tap(messages, title)
        val app = RuntimeEnvironment.getApplication()
        var opened = shadowOf(app).nextStartedActivity
        for (i in 0 until 100) {
            if (opened != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
            opened = shadowOf(app).nextStartedActivity
        }
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", opened?.component?.className)
    }
}
