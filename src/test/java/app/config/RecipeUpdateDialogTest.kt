package app.config

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.history2.CommonPrefs
import app.menu.ScreenTab
import app.menu.SearchType
import app.menu.SortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import tv.every.delishkitchen.ui.search.SearchResultActivity
import java.time.Duration

/**
 * Back from the background on a search result, with recipes published since the ones last opened, the app asks to
 * show them and opens them. The process lifecycle is one per JVM here, and activities of earlier tests stay started,
 * so the test moves it through the stop and start that the app's going to the background and back gives.
 */
@RunWith(HostRunner::class)
class RecipeUpdateDialogTest {
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @After
    fun tearDown() {
        process.currentState = Lifecycle.State.RESUMED
    }

    private fun <T> await(value: () -> T?): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun backFromTheBackgroundWithNewRecipesTheDialogOpensThem() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        process.currentState = Lifecycle.State.RESUMED
        // The launch's dialogs are left out; the search screen's filter guide is no alert.
        val before = ShadowDialog.getShownDialogs().size
        fun alerts() = ShadowDialog.getShownDialogs().drop(before).filterIsInstance<AlertDialog>()
        val intent = SearchResultActivity.createIntent(app, "鶏", ScreenTab.FIND, SearchType.KEYWORD, SortOrder.companion.default.key)
        val search = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<AlertDialog>(), alerts())

        search.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        process.currentState = Lifecycle.State.CREATED
        val prefs = CommonPrefs(app, null)
        prefs.recommendedRecipeOpenedDate = "2020-01-01"
        search.restart()
        process.currentState = Lifecycle.State.STARTED
        search.resume()
        val dialog = await { alerts().singleOrNull() }!!
        assertEquals(app.getString(R.string.recipe_recommend_updated_dialog),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val next = await<Intent> { shadowOf(app).nextStartedActivity }
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
        assertNotEquals("2020-01-01", prefs.recommendedRecipeOpenedDate)
    }
}
