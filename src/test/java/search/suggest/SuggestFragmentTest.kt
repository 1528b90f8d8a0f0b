/*
 * Starts the local backend on a free port and builds a Retrofit SuggestApi against it that reads
 * snake_case JSON keys. That API is registered in Koin next to SearchModule's definitions. A
 * SearchFragment is added to a plain FragmentActivity, switched to keyword mode and given a query.
 * The test then polls until the suggestion list has items and lays the list out. It checks that
 * the first row's label starts with the query and that the fragment's view is visible.
 */
package search.suggest

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.SuggestApi
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R

/** The search tab's suggestion list shows what the backend suggests for the typed text. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class SuggestFragmentTest {
    @Test
    fun typedTextListsTheBackendSuggestions() {
        // This policy maps camelCase field names to snake_case keys, so for example a field
        // itemName reads the JSON key item_name.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        // Backend.start gets port 0, and its result is used as the port in the base URL, so a free
        // port is chosen for this run.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        startKoin {
            // The second module supplies the SuggestApi bound to the local backend, which the
            // search module's classes can then resolve.
            modules(SearchModule.getModule(), module { single { retrofit.create(SuggestApi::class.java) } })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance(false)
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.setKeywordMode(true)
        fragment.submitQuery("鶏")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.suggest_recycler_view)!!
        // Up to 100 rounds of 50 ms, about 5 seconds. The reply comes in on a network thread, and
        // each idle of the main looper lets its delivery reach the adapter.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        // A RecyclerView creates its view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.adapter!!.itemCount > 0)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.suggest_label)!!
        assertTrue(first.text.startsWith("鶏"))
        // 0 is the value of View.VISIBLE.
        assertEquals(0, fragment.requireView().visibility)
    }
}
