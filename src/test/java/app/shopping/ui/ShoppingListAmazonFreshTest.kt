/*
 * Adds recipe 1001 to the shopping list through the RecipeApi held in Koin, then opens the
 * shopping list screen. It waits for the row holding the web-post button, scrolls that row into
 * view and taps the button by its label. The application shadow's queue of started activities must
 * then yield WebViewPostActivity, carrying a form-data body.
 */
package app.shopping.ui

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.shoppinglist.ShoppingListAmazonSearchItem
import com.xwray.groupie.GroupAdapter
import kotlinx.coroutines.runBlocking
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
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum
import tv.every.delishkitchen.ui.shoppingList.ShoppingListActivity
import tv.every.delishkitchen.ui.webview.WebViewPostActivity

/** The shopping list's Amazon Fresh button: a tap opens the post page with the items still to buy. */
@RunWith(HostRunner::class)
class ShoppingListAmazonFreshTest {
    @Test
    fun theAmazonFreshButtonOpensThePostPageWithTheList() {
        Screen.launch("", 2000)
        // The recipe is added before the screen starts, so the first load already has items for
        // the button's row.
        runBlocking { GlobalContext.get().get<RecipeApi>().addShoppingList(1001, PutShoppingItemNum(1)) }
        val app = RuntimeEnvironment.getApplication()
        val activity = Screen.run(Intent(app, ShoppingListActivity::class.java), 500)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as GroupAdapter<*>
        var row = -1
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The row is found by item type rather than position, since its index depends on how
            // many ingredient rows come before it. row stays -1 if it never appears.
            row = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it) is ShoppingListAmazonSearchItem } ?: -1
            if (row >= 0) break
            Thread.sleep(50)
        }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, 0)
        shadowOf(Looper.getMainLooper()).idle()

        Screen.tap(activity, app.getString(R.string.amazon_fresh))
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns from the recorded queue, so each
            // poll only sees starts not yet taken.
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(WebViewPostActivity::class.java.name, next!!.component!!.className)
        // The extra is raw bytes decoded with the platform charset. A leading ingredients= key
        // shows the body is form-encoded.
        assertTrue(String(next.getByteArrayExtra("WEB_VIEW_DATA")!!).startsWith("ingredients="))
    }
}
