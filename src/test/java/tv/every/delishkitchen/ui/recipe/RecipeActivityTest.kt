package tv.every.delishkitchen.ui.recipe

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recipe.detail.RecipePagerAdapter
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.top.TopActivity

/** A touch on a recipe in the home tab's ranking opens the recipe viewer on that recipe. */
@RunWith(HostRunner::class)
class RecipeActivityTest {
    @Test
    fun aTouchOnARankedRecipeInTheHomeTabOpensTheViewerOnIt() {
        Backend.start(Backend.DEFAULT_PORT)
        val top = Screen.run(TopActivity.createIntent(RuntimeEnvironment.getApplication()), 3000)
        // The ranking closes the home feed: the user scrolls down to it, and touches its first recipe.
        val feed = top.findViewById<RecyclerView>(R.id.home_recycler_view)!!
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        Screen.tap(top, "ふっくらジューシー ハンバーグ")

        val next = shadowOf(top).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, next?.component?.className)
        // The viewer pages through the ranking, in its order, from the touched recipe.
        val ranking = next!!.getParcelableArrayListExtra<RecipeDto>("RECIPE_DATASET_ARG")!!
        assertEquals(listOf("ハンバーグ", "鶏の照り焼き", "カレーライス"), ranking.take(3).map { it.title })
        val pager = Screen.run(next, 1000).findViewById<ViewPager>(R.id.recipe_view_pager)!!
        assertEquals("ハンバーグ", ((pager.adapter as RecipePagerAdapter).items[pager.currentItem] as RecipeDto).title)
    }
}
