package tv.every.delishkitchen.ui.recipe

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.util.RecipeViewerLauncher
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.top.TopActivity

/** The recipe page (RecipeFragment): its related recipes open the viewer, its share button sends the recipe's page. */
@RunWith(HostRunner::class)
class RecipePageTest {
    @After
    fun tearDown() = Backend.stop()

    private fun openViewer(id: Long): RecipeActivity {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val recipe = runBlocking { GlobalContext.get().get<RecipeApi>().getRecipe(id, true) }.data.recipe
        return Robolectric.buildActivity(RecipeActivity::class.java, RecipeViewerLauncher.launch(app, listOf(recipe), 0))
            .setup().get()
    }

    private fun <T> settle(root: View, found: () -> T?): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun card(list: RecyclerView): View? {
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (list.getChildViewHolder(child).itemViewType == R.layout.item_recipe_card) return child
        }
        return null
    }

    @Test
    fun aRelatedRecipeOpensTheViewerOnIt() {
        val viewer = openViewer(1001)
        val list = settle(viewer.window.decorView) {
            viewer.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { list ->
                val adapter = list.adapter ?: return@takeIf false
                (0 until adapter.itemCount).any { adapter.getItemViewType(it) == R.layout.item_recipe_card }
            }
        }
        assertNotNull("no related recipes on the page", list)
        list!!.scrollToPosition(list.adapter!!.itemCount - 1)
        val card = settle(viewer.window.decorView) { card(list) }!!
        card.performClick()
        val intent = shadowOf(viewer).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, intent.component!!.className)
        val recipes = intent.getParcelableArrayListExtra<RecipeDto>("RECIPE_DATASET_ARG")!!
        val opened = recipes[intent.getIntExtra("RECIPE_DEFAULT_POSITION_ARG", -1)]
        assertTrue(opened.id != 1001L)
    }

    @Test
    fun theShareButtonSendsTheRecipePage() {
        val viewer = openViewer(1001)
        val share = settle(viewer.window.decorView) { viewer.findViewById<View>(R.id.toolbar_share_image_button) }!!
        share.performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("/recipes/1001"))
    }
}
