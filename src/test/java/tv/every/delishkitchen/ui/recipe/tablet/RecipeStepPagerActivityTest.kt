/*
 * Runs the tablet step pager under a 1280 by 800 dp landscape qualifier with a plain Application,
 * so resources for that configuration apply. Koin holds only a VideoPlayerManager, and the
 * activity is built on a two-step list made in the test, starting at index 0. A single right-arrow
 * tap then moves the header, the point text, the arrows and the pager together.
 */
package tv.every.delishkitchen.ui.recipe.tablet

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.history2.VideoPrefs
import app.player2.VideoPlayerManager
import app.recipe.items.RecipeStepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.StepDto
import tv.every.delishkitchen.core.model.recipe.VideoDto

/** The tablet step pager: a page per step, the header follows the arrows, the current page plays. */
@RunWith(HostRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h800dp-land")
class RecipeStepPagerActivityTest {
    /**
     * A getter, so each use reads the application of the current test environment.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun theArrowsMoveThroughTheStepsAndTheHeaderFollows() {
        startKoin { modules(module { single { VideoPlayerManager(app, VideoPrefs(app), "DelishPlayer", "1.0.0") } }) }
        // The first step has an empty point text and the second a non-empty one, so the point view
        // being GONE on step 1 and its text on step 2 are both checked.
        val steps = arrayListOf(
            StepDto(1, "Cut the onion", "", VideoDto("", "")),
            StepDto(2, "Fry it", "Keep the heat low", VideoDto("", "")),
        )
        val activity = Robolectric.buildActivity(
            RecipeStepPagerActivity::class.java,
            RecipeStepPagerActivity.createIntent(app, steps, 0),
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val title = activity.findViewById<TextView>(R.id.step_title)!!
        assertEquals("Step 1/2", title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.left_btn)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.step_point_view)!!.visibility)

        // One tap moves from index 0 to index 1, the last of the two steps, so the header reads
        // Step 2/2 and the right arrow is GONE.
        activity.findViewById<View>(R.id.right_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Step 2/2", title.text.toString())
        assertEquals("Keep the heat low", activity.findViewById<TextView>(R.id.step_point)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.right_btn)!!.visibility)
        val pager = activity.findViewById<ViewPager>(R.id.recipe_step_view_pager)!!
        assertEquals(1, pager.currentItem)
        // Fragments are searched instead of the pager's current view, because more than one step
        // page may be attached; one of them must show step 2's description.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<RecipeStepFragment>()
        assertTrue(pages.any { it.view?.findViewById<TextView>(R.id.step_desc_text_view)?.text == "Fry it" })
    }
}
