/*
 * Walks the keyword route of the shop search. The keyword button on the search top starts the
 * keyword screen. A typed word and the search button start the result list. A tapped row starts
 * the shop detail. Each next screen is taken from the application shadow's queue of started
 * intents. The result list is measured and laid out by hand in a polling loop so that RecyclerView
 * attaches rows. Follow state is read straight from the backend over HTTP, before and after the
 * follow button is clicked.
 */
package tv.every.delishkitchen.ui.flyer.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history2.CommonPrefs
import backend.Backend
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity

/** The shop search's keyword route: a word typed lists the shops it names; a shop tapped opens its page, whose button follows it. */
@RunWith(HostRunner::class)
class ShopKeywordSearchTest {
    /**
     * Collects texts depth-first. A ViewGroup yields its children's texts in child order, a
     * TextView its own text, and any other view nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun followed(shop: String): Boolean {
        // The stored user's token. user!! fails if no user is stored, while a null token becomes
        // an empty header value.
        val token = CommonPrefs(RuntimeEnvironment.getApplication(), null).user!!.token ?: ""
        val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${Backend.DEFAULT_PORT}/2.0/flyer/shops/$shop")
            .header("X-Delish-Token", token).build()).execute().body!!.string()
        // A plain substring test on the raw JSON, so it needs is_followed written with no space
        // before true.
        return reply.contains("\"is_followed\":true")
    }

    @Test
    fun aWordFindsItsShopWhosePageFollowsIt() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val top = Screen.run(SearchShopTopActivity.createIntent(app), 300)
        top.findViewById<View>(R.id.menu_keyword_button)!!.performClick()
        val keyword = Screen.run(shadowOf(app).nextStartedActivity, 300)
        keyword.findViewById<EditText>(R.id.text_input_edit_text)!!.setText("梅田")
        keyword.findViewById<View>(R.id.search)!!.performClick()
        val result = Screen.run(shadowOf(app).nextStartedActivity, 300)

        val list = result.findViewById<RecyclerView>(R.id.recycler_view)!!
        var row: View? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // measure(0, 0) passes UNSPECIFIED specs. The 1080 by 4000 layout is the pass in which
            // RecyclerView attaches rows for its items.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // The first attached row with any text containing 梅田店, or null while nothing has
            // loaded.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { "梅田店" in it } }
            if (row != null) break
            Thread.sleep(50)
        }
        // The word must also narrow the list: no text anywhere in it may contain 中央店.
        assertTrue(texts(list).toString(), row != null && texts(list).none { "中央店" in it })
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = Screen.run(shadowOf(app).nextStartedActivity, 300)
        assertEquals(FlyerShopDetailActivity::class.java, detail.javaClass)
        assertTrue(texts(detail.window.decorView).toString(), texts(detail.window.decorView).any { "梅田店" in it })

        // The test takes 梅田店's page to act on shop s4. It must start unfollowed so the later check
        // proves the click.
        assertTrue(!followed("s4"))
        detail.findViewById<View>(R.id.zenvera_shop_detail_follow_button)!!.performClick()
        // At most 100 polls of 50 ms, each asking the backend again, until the follow is recorded.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (followed("s4")) break
            Thread.sleep(50)
        }
        assertTrue(followed("s4"))
    }
}
