/*
 * Drives the app from the home tab to the ranking and on to a recipe, checking each hop by the
 * class name of the activity that was started next. HomeRecipeTapTest.scrollTo finds the ranking
 * row by its title text. The row's "more" view is found through that title's parent. Screen.run
 * then starts each captured intent, and the recipe is chosen by its visible name.
 */
package tv.every.delishkitchen.features.feature_ranking

import android.view.View
import android.widget.TextView
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.recipe.RecipeActivity
import tv.every.delishkitchen.ui.top.TopActivity
import tv.every.delishkitchen.ui.top.home.HomeRecipeTapTest

/** The home feed's ranking row opens the ranking by its もっと見る; a touch on a ranked recipe's title opens the recipe viewer on that recipe. */
@RunWith(HostRunner::class)
class RankingActivityTest {
    @Test
    fun theHomeRankingRowOpensTheRankingWhereATouchOpensTheViewer() {
        // No Retrofit is built here: the app's own setup talks to a backend started on the fixed
        // default port.
        Backend.start(Backend.DEFAULT_PORT)
        val top = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val title = HomeRecipeTapTest.scrollTo(top) { it is TextView && it.text.toString() == "人気ランキング" }
        assertNotNull("no ranking row on the home tab", title)
        (title!!.parent as View).findViewById<View>(R.id.more)!!.performClick()
        // If nothing was started, the safe calls yield null and the class-name assert fails.
        val opened = shadowOf(top).nextStartedActivity
        assertEquals(RankingActivity::class.java.name, opened?.component?.className)

        val ranking = Screen.run(opened, 2000)
        Screen.tap(ranking, "ハンバーグ")
        val next = shadowOf(ranking).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
        val shown = Screen.describe(Screen.run(next, 1000))
        assertTrue(shown, shown.contains("ハンバーグ"))
    }
}
