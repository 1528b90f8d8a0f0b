/*
 * Launches the program, asks the Koin router for the screen its openSettings call starts, and runs
 * that activity from the started intent. It polls the list until a row holding one creator's name
 * is laid out and checks that another creator is listed too. It then clicks the row, runs the next
 * started activity and expects the creator page. Last, it polls that page for one of the creator's
 * recipe titles.
 */
package tv.every.delishkitchen.feature_food_creators

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.feature_food_creator.ZenvoDexActivity

/** The food creators list, opened as the search tab's router opens it, shows the backend's creators; a tap opens that creator's page. */
@RunWith(HostRunner::class)
class FoodCreatorsScreenTest {
    /**
     * All TextView texts under v, visible or not, in depth-first order.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theCreatorsAreListedAndATapOpensTheCreatorsPage() {
        val start = Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<AppRouter>().openSettings(start)
        val screen = Screen.run(shadowOf(app).nextStartedActivity, 300)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        var row: View? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            // Laid out 1080 by 4000 after measuring with 0 specs, so the list binds its rows
            // before they are read.
            list.layout(0, 0, 1080, 4000)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "佐藤 けんじ" in texts(it) }
            if (row != null) break
            Thread.sleep(50)
        }
        assertTrue(texts(list).toString(), "山田 さくら" in texts(list) && row != null)
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = Screen.run(shadowOf(app).nextStartedActivity, 500)
        assertEquals(ZenvoDexActivity::class.java, page.javaClass)
        // The page lists that creator's recipes.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop ends early on the title; the assertion after it repeats the check and
            // prints the page if it fails.
            if ("ピリ辛でご飯がすすむ 麻婆豆腐" in texts(page.window.decorView)) break
            Thread.sleep(50)
        }
        assertTrue(Screen.describe(page), "ピリ辛でご飯がすすむ 麻婆豆腐" in texts(page.window.decorView))
    }
}
