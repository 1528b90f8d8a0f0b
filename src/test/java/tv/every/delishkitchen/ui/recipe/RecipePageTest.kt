/*
 * Exercises the recipe viewer against the local backend with three kinds of setup: openViewer
 * fetches one recipe and opens the viewer on it; the shopping-list and folder tests launch through
 * the harness first; and the favorite test routes from a fresh launch into the home tab. Views
 * fill in asynchronously, so every check goes through settle or settleScrolling, which pump the
 * main looper and force a layout each round until a lookup returns non-null, while find walks the
 * tree for the first shown match. Started activities are read from Robolectric shadows and are
 * only run when a test builds or runs them itself.
 */
package tv.every.delishkitchen.ui.recipe

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.synedex.SyneDexFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.api.RecipeApi
import app.favoritegroup.FavoriteGroupSheet
import app.history2.CommonPrefs
import app.home2.RecipeAdapter
import app.util.RecipeViewerLauncher
import backend.Backend
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.shoppingList.ShoppingListActivity
import tv.every.delishkitchen.ui.top.TopActivity

/**
 * The recipe page (RecipeFragment): its related recipes open the viewer, its share button sends the recipe's page; on a
 * recipe opened from the home tab, the favorite button makes it a favorite that the my-recipe tab lists, and the
 * shopping-list button puts its ingredients on the shopping list, which its second tap opens.
 */
@RunWith(HostRunner::class)
class RecipePageTest {
    /**
     * Starts the backend on its default port and sets up the top activity before RecipeApi is read
     * from the Koin global context. The viewer is built on a one-recipe list at position 0, so it
     * has no neighbour to page to.
     */
    private fun openViewer(id: Long): RecipeActivity {
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val recipe = runBlocking { GlobalContext.get().get<RecipeApi>().getRecipe(id, true) }.data.recipe
        return Robolectric.buildActivity(RecipeActivity::class.java, RecipeViewerLauncher.launch(app, listOf(recipe), 0))
            .setup().get()
    }

    /**
     * Up to 100 rounds, 50 ms apart: idle the main looper, lay the root out 1080 wide and 20000
     * tall so long pages bind many rows without scrolling, and return found's first non-null
     * value. It returns null if nothing was found after all rounds.
     */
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

    /**
     * Scans only attached children, so a card scrolled off screen is not seen; the item view type
     * is compared with the card layout id, which the adapter uses as its type.
     */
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
        // Waits until the adapter reports at least one card item among all of its positions,
        // whether bound or not.
        val list = settle(viewer.window.decorView) {
            viewer.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { list ->
                val adapter = list.adapter ?: return@takeIf false
                (0 until adapter.itemCount).any { adapter.getItemViewType(it) == R.layout.item_recipe_card }
            }
        }
        assertNotNull("no related recipes on the page", list)
        // Scrolling to the last item makes the next settle lay out the tail of the list, where
        // card() can then find an attached card.
        list!!.scrollToPosition(list.adapter!!.itemCount - 1)
        val card = settle(viewer.window.decorView) { card(list) }!!
        card.performClick()
        val intent = shadowOf(viewer).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, intent.component!!.className)
        val recipes = intent.getParcelableArrayListExtra<RecipeDto>("RECIPE_DATASET_ARG")!!
        // The dataset entry at the default position is the recipe the tap opened, and it must be a
        // recipe other than 1001.
        val opened = recipes[intent.getIntExtra("RECIPE_DEFAULT_POSITION_ARG", -1)]
        assertTrue(opened.id != 1001L)
    }

    @Test
    fun theOnlyRecipeOfTheViewerOffersNoNextRecipe() {
        val viewer = openViewer(1001)
        // Steps the recycler view one row per round until the next button is attached; with one
        // recipe in the viewer, the button must be there but INVISIBLE, not GONE.
        val next = settleScrolling(viewer.window.decorView, { viewer.findViewById(R.id.recycler_view) }) {
            viewer.findViewById<View>(R.id.next_button)
        }!!
        assertEquals(View.INVISIBLE, next.visibility)
    }

    @Test
    fun theShareButtonSendsTheRecipePage() {
        val viewer = openViewer(1001)
        val share = settle(viewer.window.decorView) { viewer.findViewById<View>(R.id.toolbar_share_image_button) }!!
        share.performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT, and its text must end with the
        // page path of recipe 1001.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("/recipes/1001"))
    }

    @Test
    fun aTouchOnTheFootersShoppingListWordsPutsTheRecipeOnTheShoppingList() {
        // The first launch signs the device in: the shopping list is the user's.
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // A user who has watched a recipe video before gets no swipe tutorial over the page.
        CommonPrefs(app, null).setVideoViewed(true)
        val api = GlobalContext.get().get<RecipeApi>()
        val recipe = runBlocking { api.getRecipe(1001, true) }.data.recipe
        val viewer = Robolectric.buildActivity(RecipeActivity::class.java, RecipeViewerLauncher.launch(app, listOf(recipe), 0))
            .setup().get()
        val page = viewer.window.decorView
        // The user scrolls the recipe up past its video: the footer shows.
        settle(page) { viewer.findViewById<AppBarLayout>(R.id.app_bar_layout) }!!.setExpanded(false, false)
        // Waits until the footer is shown, so the tap below can reach its words.
        settle(page) { viewer.findViewById<View>(R.id.footer_container)?.takeIf { it.isShown } }
        Screen.tap(viewer, app.getString(R.string.recipe_bottom_bar_add_shopping_list))
        // Fetches the recipe from the backend again each round until its inShoppingList flag is
        // true, so the check reads the server's state rather than the view.
        assertNotNull(settle(page) { runBlocking { api.getRecipe(1001, true) }.data.recipe.takeIf { it.inShoppingList } })
    }

    /**
     * Pre-order search that returns a view only if it passes test and is shown; a matching view
     * that is hidden is skipped, but its children are still searched.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Idles and lays out the activity's screen until [found] gives a value, scrolling [list] (if any) row by row. */
    private fun <T> settleScrolling(root: View, list: (() -> RecyclerView?)? = null, found: () -> T?): T? {
        // Up to 200 rounds, 30 ms apart, with a 1080 by 2400 layout. When list is given, round i
        // scrolls to row i while i is below the item count, so the lookup runs once per row as the
        // list moves down; past the last row the rounds only idle.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            found()?.let { return it }
            list?.invoke()?.let { if (i < it.adapter!!.itemCount) it.scrollToPosition(i) }
            Thread.sleep(30)
        }
        return null
    }

    @Test
    fun theFavoriteAndShoppingListButtonsReachTheMyRecipeTabAndTheShoppingList() {
        // From the start: the first launch signs the device in; the next one routes on to the top screen.
        stopKoin()
        Screen.launch("", 2000)
        // Stopping Koin again lets the second launch build its own graph, just as the first one
        // did.
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        CommonPrefs(app, null).setLoginNaviFinished(true)
        // The cast throws if the second launch lands on any screen other than TopActivity.
        val top = Screen.launch("", 3000) as TopActivity
        val root = top.window.decorView
        // The feed is any shown RecyclerView with more than three items; the daily row is a shown
        // RecyclerView with a RecipeAdapter and attached children, searched while the feed scrolls
        // one row per round.
        val feed = { find(root) { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 3 } as RecyclerView? }
        val daily = settleScrolling(root, feed) { find(root) { it is RecyclerView && it.adapter is RecipeAdapter && it.childCount > 0 } }
            as RecyclerView
        // The touch on the first attached card records an intent on the top activity's shadow; the
        // opened recipe is read from that intent's dataset at its position, and the same intent
        // then builds the viewer.
        daily.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(top).nextStartedActivity
        val recipe = intent.getParcelableArrayListExtra<RecipeDto>("RECIPE_DATASET_ARG")!![intent.getIntExtra("RECIPE_DEFAULT_POSITION_ARG", -1)]
        val viewer = Robolectric.buildActivity(RecipeActivity::class.java, intent).setup().get()
        val page = viewer.window.decorView
        // These two labels are kept and polled below, because each tap changes their text in
        // place.
        val favoriteText = viewer.findViewById<TextView>(R.id.favorite_text)!!
        val shoppingText = viewer.findViewById<TextView>(R.id.shopping_list_text)!!
        // The page's own copy of the recipe (loaded from the backend) binds the bar.
        settleScrolling(page) { Screen.describe(viewer).takeIf { recipe.title in it } }

        viewer.findViewById<View>(R.id.recipe_fab)!!.performClick()
        // Polls until the favorite label switches to the remove wording, which shows that the
        // recipe is now a favorite on the page.
        val favorited = settleScrolling(page) { favoriteText.text.takeIf { it == app.getString(R.string.recipe_bottom_bar_remove_favorite) } }
        assertEquals(app.getString(R.string.recipe_bottom_bar_remove_favorite), favorited)

        // The first tap adds the ingredients, shown by the in-list wording; the second tap, made
        // once they are listed, starts ShoppingListActivity.
        viewer.findViewById<View>(R.id.shopping_list_container)!!.performClick()
        val listed = settleScrolling(page) { shoppingText.text.takeIf { it == app.getString(R.string.recipe_bottom_bar_in_shopping_list) } }
        assertEquals(app.getString(R.string.recipe_bottom_bar_in_shopping_list), listed)
        viewer.findViewById<View>(R.id.shopping_list_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(viewer).nextStartedActivity
        assertEquals(ShoppingListActivity::class.java.name, next.component!!.className)
        val list = Screen.run(next, 3000)
        // Takes the first entry of the comma-separated ingredient string, so "a, b, c" gives "a",
        // and looks for it in quotes in the list's description.
        val ingredient = recipe.ingredientString.substringBefore(", ")
        val shown = settleScrolling(list.window.decorView) { Screen.describe(list).takeIf { "\"$ingredient\"" in it } }
        assertTrue(Screen.describe(list), shown != null)

        // A freshly built TopActivity that is switched to the favorite tab loads its list anew, so
        // the list reflects the favorite just made.
        val myRecipe = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        myRecipe.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.bottom_nav_favorite
        // Only the my-recipe tab counts: the home tab beside it may show the recipe too.
        val listedIn = { a: TopActivity -> find(a.supportFragmentManager.fragments.first { it is SyneDexFragment }.requireView()) { it is TextView && recipe.title in it.text } }
        val favorites = settleScrolling(myRecipe.window.decorView) { listedIn(myRecipe) }
        assertTrue(Screen.describe(myRecipe), favorites != null)

        // A second tap takes the favorite back: the tab no longer lists it.
        viewer.findViewById<View>(R.id.recipe_fab)!!.performClick()
        val unfavorited = settleScrolling(page) { favoriteText.text.takeIf { it == app.getString(R.string.recipe_bottom_bar_add_favorite) } }
        assertEquals(app.getString(R.string.recipe_bottom_bar_add_favorite), unfavorited)
        // Another fresh TopActivity is needed after the favorite is removed, so the tab reloads;
        // settle returns null after its 100 rounds if the title never appears.
        val after = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        after.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.bottom_nav_favorite
        assertEquals(null, settle(after.window.decorView) { listedIn(after) })
    }

    @Test
    fun aFavoritePutInAFolderFromTheSheetIsInThatFolder() {
        // Stopping Koin first lets the launch below build the graph from which FavoriteApi and
        // RecipeApi are taken.
        stopKoin()
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val favorites = GlobalContext.get().get<FavoriteApi>()
        // Creates the folder through the API before the viewer opens; its group id is used at the
        // end to list the recipes inside it.
        val folder = runBlocking { favorites.createFavoriteGroup(PutFavoriteGroup(null, "週末", null)) }.body()!!.data.favoriteGroup
        val recipe = runBlocking { GlobalContext.get().get<RecipeApi>().getRecipe(1001, true) }.data.recipe
        val viewer = Robolectric.buildActivity(RecipeActivity::class.java, RecipeViewerLauncher.launch(app, listOf(recipe), 0))
            .setup().get()
        val page = viewer.window.decorView
        settleScrolling(page) { Screen.describe(viewer).takeIf { recipe.title in it } }

        viewer.findViewById<View>(R.id.recipe_fab)!!.performClick()
        val addToFolder = app.getString(R.string.notify_add_favorite_action_text)
        // After the favorite tap, the page shows a text with the add-to-folder wording, and
        // tapping it opens the folder sheet.
        settleScrolling(page) { find(page) { it is TextView && it.text.toString() == addToFolder } }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = viewer.supportFragmentManager.findFragmentByTag(FavoriteGroupSheet.tag) as FavoriteGroupSheet
        // The sheet's rows live in its dialog's own window, not in the activity's, so they are
        // searched from the dialog's decor view.
        val rows = sheet.dialog!!.window!!.decorView
        val row = settleScrolling(rows) { find(rows) { it is TextView && it.text.toString() == "週末" } }!!
        // Climbs from the folder's label to the first view with a click listener, the label itself
        // included, and clicks that row.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val added = app.getString(R.string.notify_add_favorite_to_folder_message_text)
        assertNotNull(settleScrolling(page) { find(page) { it is TextView && it.text.toString() == added } })
        // Reads page 1, up to 10 recipes, of the folder; the list must hold exactly the opened
        // recipe.
        val inFolder = runBlocking { favorites.getFavoriteRecipes(folder.groupId, 1, 10, true) }.body()!!.data.recipes
        assertEquals(listOf(recipe.id), inFolder.map { it.id })
    }
}
