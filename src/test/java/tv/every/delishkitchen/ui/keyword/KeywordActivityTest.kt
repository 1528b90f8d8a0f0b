/*
 * Tests the keyword recipe screen for 照り焼き, opened on the FIND tab. openFor launches the app, runs
 * KeywordActivity and lays out its list until a row is attached. rows casts each list child to a
 * TextView. One test checks which titles are listed and that a tap starts RecipeActivity at the
 * tapped row's position. The other checks two things. Picking the second sort tab snaps back to
 * the first and starts the premium landing page. A submitted query starts SearchResultActivity and
 * is the first keyword in the search history.
 */
package tv.every.delishkitchen.ui.keyword

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.history2.SearchHistoryStore
import app.menu.ScreenTab
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The keyword screen lists the recipes of its word; a tap opens the viewer, a new word the search results. */
@RunWith(HostRunner::class)
class KeywordActivityTest {
    private fun openFor(keyword: String): KeywordActivity {
        Screen.launch("", 2000)
        val page = Screen.run(KeywordActivity.createIntent(RuntimeEnvironment.getApplication(), keyword, ScreenTab.FIND), 500) as KeywordActivity
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Exact specs of 1080 by 2000 give the list a fixed size to attach rows into.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            // One attached child ends the wait, after at most 100 polls of 30 ms.
            if (list.childCount > 0) break
            Thread.sleep(30)
        }
        return page
    }

    private fun rows(page: KeywordActivity): List<TextView> {
        val list = page.findViewById<ViewGroup>(R.id.recyclerView)!!
        // Each child is cast to TextView, so a row whose root is another view fails with a
        // ClassCastException.
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun theWordsRecipesAreListedAndATapOpensTheViewer() {
        val page = openFor("照り焼き")
        val titles = rows(page).map { it.text.toString() }
        assertTrue(titles.toString(), "鶏の照り焼き" in titles)
        // 親子丼 must be left out, so the list holds only recipes for the word.
        assertFalse(titles.toString(), "親子丼" in titles)

        rows(page).first { it.text.toString() == "鶏の照り焼き" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", viewer.component!!.className)
        // The extra must equal the tapped title's index among the attached rows, such as 0 for the
        // first row; -1 is returned if the extra is missing.
        assertEquals(titles.indexOf("鶏の照り焼き"), viewer.getIntExtra("RECIPE_DEFAULT_POSITION_ARG", -1))
    }

    @Test
    fun aNewWordOpensTheResultsAndThePopularOrderIsForPremiumMembers() {
        val page = openFor("照り焼き")
        val app = RuntimeEnvironment.getApplication()
        val tabs = page.findViewById<TabLayout>(R.id.sort_tabs)!!
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Tab 1 does not stay selected: the selection goes back to 0, and the premium landing page
        // is queued instead.
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals("tv.every.delishkitchen.ui.premium.PremiumLandingPageActivity",
            shadowOf(app).nextStartedActivity.component!!.className)

        // setQuery with submit set to true also submits the query.
        page.findViewById<SearchView>(R.id.input_searchview)!!.setQuery("カレー", true)
        shadowOf(Looper.getMainLooper()).idle()
        val results = shadowOf(app).nextStartedActivity
        assertEquals("tv.every.delishkitchen.ui.search.SearchResultActivity", results.component!!.className)
        assertEquals("カレー", results.getStringExtra("search_keyword"))
        // カレー must be the first keyword the SearchHistoryStore from Koin returns.
        assertEquals("カレー", GlobalContext.get().get<SearchHistoryStore>().getKeywords().first())
    }
}
