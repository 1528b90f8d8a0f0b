/*
 * Builds TopActivity against the local backend and works the home feed through scrollTo. scrollTo
 * lays the whole window out at 1080 by 2400 and returns the first shown view that passes a test.
 * Otherwise it scrolls the first list holding more than three items, one position per pass.
 * openedRecipe reads the recipe viewer intent a tap started and returns the recipe at its default
 * position in the recipe list extra. The meal menu test stores an anonymously signed-in user, a
 * menu on the backend and an A/B variant before the activity is built.
 */
package tv.every.delishkitchen.ui.top.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.abtest.AbTestPreferences
import app.api.SigninApi
import app.history2.CommonPrefs
import app.home2.RecipeAdapter
import backend.Backend
import backend.putMealMenu
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import es.HomeVideoFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.top.TopActivity

/**
 * On the home tab, a tap on a daily recipe or on the home video opens the recipe viewer on that recipe; the user's
 * meal menus show as cards.
 */
@RunWith(HostRunner::class)
class HomeRecipeTapTest {
    /**
     * Collects the text of every TextView under the view, whether shown or not.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    private fun openedRecipe(top: TopActivity): RecipeDto {
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the activity's shadow; the extras hold a recipe list and the index of the one
        // to open, and a missing index gives -1, which makes the list lookup throw.
        val intent = shadowOf(top).nextStartedActivity
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity", intent.component!!.className)
        val recipes = intent.getParcelableArrayListExtra<RecipeDto>("RECIPE_DATASET_ARG")!!
        return recipes[intent.getIntExtra("RECIPE_DEFAULT_POSITION_ARG", -1)]
    }

    @Test
    fun aTapOnADailyRecipeOrTheHomeVideoOpensTheViewer() {
        Backend.start(Backend.DEFAULT_PORT)
        val top = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()

        // The daily row is the RecipeAdapter list that already has bound children.
        val daily = scrollTo(top) { it is RecyclerView && it.adapter is RecipeAdapter && it.childCount > 0 } as RecyclerView?
        assertNotNull("no daily recipe row on the home tab", daily)
        val row = daily!!.getChildAt(0)
        row.performClick()
        val opened = openedRecipe(top)
        // The viewer's recipe must be the tapped row's recipe: its title appears among the row's
        // texts.
        assertTrue("the tapped row shows " + opened.title, texts(row).any { it.contains(opened.title) })

        // HomeVideoFragment may sit directly in the activity or one level down in a child manager;
        // only one with a view can be clicked.
        val video = top.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<HomeVideoFragment>().firstOrNull { it.view != null }
        assertNotNull("no home video on the home tab", video)
        video!!.requireView().performClick()
        // The fragment's ARG_RECIPE argument must equal the recipe the viewer opens on.
        assertEquals(video.requireArguments().getParcelable<RecipeDto>("ARG_RECIPE"), openedRecipe(top))
    }

    @Test
    fun aMealMenuWhoseRecipesAreWithdrawnStillShowsItsCard() {
        val port = Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        // This client has no AuthInterceptor; the signed-in user is kept so its token can store
        // the menu below.
        prefs.user = runBlocking {
            Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .build().create(SigninApi::class.java).signinAnonymously(Device("test", "15", "host", null))
        }.data.user
        // The feed sends the menu with no recipes, as its only one is no longer served.
        putMealMenu(prefs.user!!.token, "2999-01-01", 1L)
        // The A/B variant is stored before the activity is built, so it is in place when the home
        // tab first loads.
        AbTestPreferences(app).setPremiumAddMealMenuToAppHomePh1("test1")
        val top = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()

        assertNotNull("no meal menu card on the home tab", scrollTo(top) { it.id == R.id.menu_card })
    }

    companion object {
        /**
         * Depth-first: a parent is tested before its children, and the first shown view that
         * passes the test is returned.
         */
        fun <T : View> find(view: View, test: (View) -> Boolean): View? {
            if (test(view) && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find<T>(view.getChildAt(i), test)?.let { return it }
            return null
        }

        /** Lays the screen out and scrolls the home feed row by row until [test] finds a view. */
        fun scrollTo(top: TopActivity, test: (View) -> Boolean): View? {
            val root = top.window.decorView
            var feed: RecyclerView? = null
            // At most 200 passes, 30 ms apart. Each pass lays out the decor view at a fixed 1080
            // by 2400 so RecyclerViews bind rows, then checks for a match. If none is found, it
            // scrolls the feed to position i while i is below its item count, bringing one more
            // row into view per pass.
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 2400)
                find<View>(root, test)?.let { return it }
                // The feed is found once and remembered, so scrolling always advances the same
                // list; the first shown list with more than three items is taken as the feed.
                feed = feed ?: find<RecyclerView>(root) { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 3 } as RecyclerView?
                feed?.let { if (i < it.adapter!!.itemCount) it.scrollToPosition(i) }
                Thread.sleep(30)
            }
            return null
        }
    }
}
