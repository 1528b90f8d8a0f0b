/*
 * Drives the favorite group screen against the backend behind the launched app's Koin graph. It
 * adds three favorites, creates two groups, puts two recipes in the first, and opens that group's
 * screen. The helpers work through visible text: they collect the shown TextViews, poll until a
 * wanted set appears, and click by exact text, while confirm() presses the latest alert dialog's
 * positive button. One selected recipe is moved to the second group and checked there through the
 * API. Then the last recipe is deleted, and the test expects the empty text while that recipe
 * stays a favorite.
 */
package tv.every.delishkitchen.feature_favorite

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.api.FavoriteApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup
import tv.every.delishkitchen.core.model.favorite.PutFavorites

/**
 * A favorite group lists its recipes; selected while editing, a recipe moves to the other group (the only choice),
 * and the last one is deleted from the group, which then shows empty.
 */
@RunWith(HostRunner::class)
class FavoriteGroupScreenTest {
    /**
     * Depth-first list of the visible TextViews under view, in child order; hidden views are
     * dropped, so rows that have gone do not count.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    /**
     * Idles the main looper and rereads the shown texts up to 100 times, 30 ms apart. It returns
     * the last reading whether or not wanted ever held, and callers assert on that result.
     */
    private fun waitFor(activity: Activity, wanted: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView).map { it.text.toString() }
            if (wanted(shown)) break
            Thread.sleep(30)
        }
        return shown
    }

    /**
     * Throws NoSuchElementException if no visible text matches exactly.
     */
    private fun tap(activity: Activity, text: String) =
        texts(activity.window.decorView).first { it.text.toString() == text }.performClick()

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun selectedRecipesMoveToAnotherGroupOrAreDeleted() {
        // Launching first starts the app and its Koin graph, which the FavoriteApi lookup below
        // depends on.
        Screen.launch("", 2000)
        val api = GlobalContext.get().get<FavoriteApi>()
        val (stock, lunch) = runBlocking {
            listOf(1001L, 1002L, 1003L).forEach { api.addFavorite(PutFavorite(it)) }
            val stock = api.createFavoriteGroup(PutFavoriteGroup(null, "作り置き", null)).body()!!.data.favoriteGroup
            val lunch = api.createFavoriteGroup(PutFavoriteGroup(null, "お弁当", null)).body()!!.data.favoriteGroup
            // Recipes 1001 and 1003 go into the first group, and 1002 stays outside it, which is
            // why a third title is asserted absent.
            api.updateFavorites(PutFavorites(listOf(1001L, 1003L), stock.groupId))
            stock.groupId to lunch.groupId
        }
        val app = RuntimeEnvironment.getApplication()
        val screen = Screen.run(FavoriteGroupActivity.createIntent(app, stock, "作り置き"), 500)
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)!!
        val listed = waitFor(screen) { it.containsAll(listOf("鶏の照り焼き", "肉じゃが")) }
        assertTrue(listed.toString(), listed.containsAll(listOf("鶏の照り焼き", "肉じゃが")) && "豚の生姜焼き" !in listed)
        assertEquals("作り置き", toolbar.title.toString())

        tap(screen, "編集")
        tap(screen, "肉じゃが")
        waitFor(screen) { "✓ 肉じゃが" in it }
        assertEquals("1件選択中", toolbar.title.toString())
        screen.findViewById<View>(R.id.favorite_group_move)!!.performClick()
        // Idling lets the confirmation dialog show before confirm() looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        val moved = waitFor(screen) { "肉じゃが" !in it && "✓ 肉じゃが" !in it && "鶏の照り焼き" in it }
        assertTrue(moved.toString(), "鶏の照り焼き" in moved && moved.none { "肉じゃが" in it })
        val inLunch = runBlocking { api.getFavoriteRecipes(lunch, 1, 20, true).body()!!.data.recipes.map { it.id } }
        assertEquals(listOf(1003L), inLunch)

        tap(screen, "編集")
        tap(screen, "鶏の照り焼き")
        waitFor(screen) { "✓ 鶏の照り焼き" in it }
        screen.findViewById<View>(R.id.favorite_group_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        val empty = waitFor(screen) { "レシピがありません" in it }
        assertTrue(empty.toString(), "レシピがありません" in empty)
        val favorites = runBlocking { api.getFavoriteRecipes(0, 1, 20, true).body()!!.data.recipes.map { it.id } }
        assertTrue(favorites.toString(), 1001L in favorites)
    }
}
