/*
 * Starts the local backend and sets up the top activity, then takes RecipeApi from the Koin global
 * context, fetches recipe 1007 and opens the viewer on it alone. It polls until the premium
 * register button is shown, checks that the see-recipe link moves the list past its first row, and
 * that the register button starts the premium landing page.
 */
package tv.every.delishkitchen.ui.recipe

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.util.RecipeViewerLauncher
import backend.Backend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.premium.PremiumLandingPageActivity
import tv.every.delishkitchen.ui.top.TopActivity

/** A free user opening a premium recipe gets its limited page: the video row's link shows the recipe, its button leads to the premium page. */
@RunWith(HostRunner::class)
class PremiumRecipePageTest {
    @Test
    fun theLimitedVideoRowOpensThePremiumPage() {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val recipeApi = GlobalContext.get().get<RecipeApi>()
        // runBlocking waits for the suspend call, so the recipe DTO exists before the viewer's
        // intent is built from it.
        val premium = runBlocking { recipeApi.getRecipe(1007, true) }.data.recipe
        val viewer = Robolectric.buildActivity(
            RecipeActivity::class.java, RecipeViewerLauncher.launch(app, listOf(premium), 0)
        ).setup().get()
        var button: View? = null
        // Up to 100 rounds, 50 ms apart; a found button may still be hidden, so the loop stops
        // only once isShown is true.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            button = viewer.findViewById(R.id.premium_register_button)
            if (button?.isShown == true) break
            Thread.sleep(50)
        }
        assertNotNull("no limited video row on the premium recipe's page", button)
        // "See the recipe" snaps the list past the video row to the recipe itself.
        val list = viewer.findViewById<RecyclerView>(R.id.recipe_recycler_view)!!
        // Before the tap, position 0, the video row, is the first visible row.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        viewer.findViewById<View>(R.id.text_see_recipe)!!.performClick()
        // idleFor advances the looper clock by 2 s, so delayed work posted by the scroll runs
        // before the position is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 1)
        button!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The viewer's shadow records the started intent without launching it, so the landing page
        // is checked by class name only.
        assertEquals(PremiumLandingPageActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
    }
}
