/*
 * Launches the top screen through Screen.launch and shows a fragment over it. It then polls that
 * fragment's views until the expected texts are visible. One test adds the premium meal-menus page
 * for a given date over android.R.id.content. The other loads week 1 from the MealMenuRepository
 * in the global Koin context and shows it in an IngredientScheduleSheet. Both go through
 * shownTexts, which repeats looper idling, a fixed 1080 by 20000 layout and a scan of visible
 * TextViews until the caller's stop condition holds.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.menus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.mealmenu.ui.MealMenusFragmentArgs
import app.menu.ingredient.IngredientScheduleSheet
import app.repository.MealMenuRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/**
 * The premium meal menus (the menu-creation pager's premium page) and a week's ingredient schedule, shown over the
 * top screen the start reaches, with the backend stand-in's weeks.
 */
@RunWith(HostRunner::class)
class MealMenusTest {
    /**
     * Pre-order list of the view followed by all of its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Tries up to 100 times with 50 ms sleeps and returns the last scan even if until never held,
     * so the callers' assertion messages print what was actually on screen.
     */
    private fun shownTexts(root: View, until: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            // isShown drops texts whose view or any ancestor is not visible, so texts held by
            // hidden sections are not counted.
            texts = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
            if (until(texts)) break
            Thread.sleep(50)
        }
        return texts
    }

    private fun show(top: FragmentActivity, fragment: Fragment) {
        // commitNow runs the transaction synchronously, so requireView can be called on the
        // fragment as soon as this returns.
        top.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun thePremiumPageShowsTheRecommendedWeekTheTagsAndTheBackNumbers() {
        val top = Screen.launch("", 2000) as FragmentActivity
        val page = MealMenusFragment().apply { arguments = MealMenusFragmentArgs("2030-03-02").toBundle() }
        show(top, page)
        // Waits until both texts are present, which means the lower sections of the page have been
        // bound, not just its first one.
        val texts = shownTexts(page.requireView()) { it.contains("バックナンバー") && it.contains("ヘルシー") }

        assertTrue(texts.toString(), texts.containsAll(listOf("今週のおすすめ献立", "野菜たっぷりヘルシーな5日間",
            "テーマから探す", "時短", "節約", "ヘルシー", "バックナンバー", "10分おかずで作る時短の5日間")))
        // The date label includes the weekday, so an exact element match also checks the weekday
        // formatting.
        assertTrue(texts.toString(), texts.contains("03月02日 土"))
    }

    @Test
    fun aWeeksIngredientScheduleListsItsDaysAndTheirIngredients() {
        val top = Screen.launch("", 2000) as FragmentActivity
        // Reads the repository from the global Koin context, which must already be running at this
        // point; runBlocking loads week 1 before the sheet is created, because newInstance takes
        // the loaded week.
        val week = runBlocking { GlobalContext.get().get<MealMenuRepository>().getWeeklyMealMenu2(1) }
        val sheet = IngredientScheduleSheet.newInstance(week)
        sheet.show(top.supportFragmentManager, "ingredient_schedule")
        // DialogFragment.show commits asynchronously; idling lets the sheet attach and create its
        // view before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val root = (top.supportFragmentManager.findFragmentByTag("ingredient_schedule") as DialogFragment).requireView()
        val texts = shownTexts(root) { it.contains("5日目") }

        assertTrue(texts.toString(), texts.containsAll(listOf("1日目", "2日目", "5日目", "2人分")))
        assertTrue(texts.toString(), texts.any { it.contains("鶏もも肉") })
    }
}
