package tv.every.delishkitchen.features.feature_ranking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.recipe.RecipeActivity

/** A touch on a ranked recipe's title opens the recipe viewer on that recipe. */
@RunWith(HostRunner::class)
class RankingActivityTest {
    @Test
    fun aTouchOnARankedRecipeOpensTheViewer() {
        val ranking = Screen.launch(RankingActivity::class.java.name, 2000)
        Screen.tap(ranking, "ハンバーグ")
        val next = shadowOf(ranking).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
        val shown = Screen.describe(Screen.run(next, 1000))
        assertTrue(shown, shown.contains("ハンバーグ"))
    }
}
