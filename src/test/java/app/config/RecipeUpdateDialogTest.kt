package app.config

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.history2.CommonPrefs
import app.menu.ScreenTab
import app.menu.SearchType
import app.menu.SortOrder
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import tv.every.delishkitchen.ui.search.SearchResultActivity
import java.time.Duration

/**
 * Back from the background on a search result, with recipes published since the ones last opened, the app asks to
 * show them and opens them. In a sandbox of its own: the process lifecycle is one per process and starts fresh, as an
 * app's new process does, not counting the activities that earlier tests left started.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["androidx.lifecycle"])
class RecipeUpdateDialogTest {
    @After
    fun tearDown() {
        stopKoin()
        Backend.stop()
    }

    @Test
    fun backFromTheBackgroundWithNewRecipesTheDialogOpensThem() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val intent = SearchResultActivity.createIntent(app, "鶏", ScreenTab.FIND, SearchType.KEYWORD, SortOrder.companion.default.key)
        val search = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())

        search.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val prefs = CommonPrefs(app, null)
        prefs.recommendedRecipeOpenedDate = "2020-01-01"
        search.restart().resume()
        var dialog: AlertDialog? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            if (dialog != null) break
            Thread.sleep(50)
        }
        assertEquals(app.getString(R.string.recipe_recommend_updated_dialog),
            dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: android.content.Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
        assertNotEquals("2020-01-01", prefs.recommendedRecipeOpenedDate)
    }
}
