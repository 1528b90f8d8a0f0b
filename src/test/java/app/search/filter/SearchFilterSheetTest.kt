/*
 * Drives the search filter bottom sheet inside a bare FragmentActivity against a local backend
 * reached through a real RecipeApi. Setup builds that API, binds it in Koin with CommonPrefs and a
 * RecipeSearchViewModel factory, then shows the sheet for a fixed query. Each test reads the
 * submit button exposed by the shared steps-section binding. The count on that button arrives
 * asynchronously from the backend, so shownCount polls its label for a leading number. The second
 * test listens for the fragment result the sheet posts on submit.
 */
package app.search.filter

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.history2.CommonPrefs
import app.menu.ScreenName
import app.menu.SearchSource
import app.menu.ThresholdLevel
import app.recipe.binding.StepsSectionBinding
import backend.Backend
import com.google.android.material.button.MaterialButton
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R

/** The search filter sheet counts the recipes the query and its filters find, and hands the filters back. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class SearchFilterSheetTest {
    private lateinit var activity: FragmentActivity
    private lateinit var sheet: SearchFilterSheet

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Backend.start(0) returns the port it bound, so tests never share a fixed port. The
        // snake_case naming policy maps JSON keys onto the camelCase fields of the app's models.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build().create(RecipeApi::class.java)
        startKoin {
            modules(module {
                single { api }
                single { CommonPrefs(app, null) }
                // The view model's second constructor argument comes from the parameters supplied
                // at lookup, so a lookup without parameters cannot build it.
                viewModel { params -> RecipeSearchViewModel(get(), params.get()) }
            })
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is applied before setup so the Material views the sheet inflates can resolve
        // the theme attributes they need.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        sheet = SearchFilterSheet.create(
            SearchParams("鶏", "", true, ThresholdLevel.NONE.value, emptyList(), SearchSource.SEARCH.id),
            ScreenName.WORD_SEARCH,
        )
        sheet.show(activity.supportFragmentManager, "filter")
        // Idling the main looper runs the pending fragment transaction, so the sheet's view exists
        // before any test calls requireView.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun submitButton() = StepsSectionBinding.bind(sheet.requireView()).endButton

    /** Waits until the submit button shows a count, and returns that count. */
    private fun shownCount(button: MaterialButton, unlike: Int? = null): Int {
        // Stays -1 when no number shows within the roughly five seconds of polling, and the
        // callers' assertions then reject it.
        var count = -1
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only digits at the very start of the label count. A label without a leading number
            // yields null, and polling goes on.
            val digits = Regex("^(\\d+)").find(button.text)?.groupValues?.get(1)
            // With unlike set, a label still showing the old count is treated as not yet updated.
            // For example, with found = 12 the loop keeps waiting until the label shows some other
            // number.
            if (digits != null && digits.toInt() != unlike) {
                count = digits.toInt()
                break
            }
            Thread.sleep(50)
        }
        return count
    }

    @Test
    fun theSheetCountsTheRecipesTheQueryFindsAndAnExcludedWordTakesThemAway() {
        val button = submitButton()
        val found = shownCount(button)
        assertTrue(found > 0)
        assertTrue(button.isEnabled)

        // The excluded-word row: leaving out the searched word itself leaves nothing.
        val list = StepsSectionBinding.bind(sheet.requireView()).stepsList
        // Both specs are 0, an unspecified measure. The explicit 1080 by 5000 layout that follows
        // is what makes the list create its row views, so the text field can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // firstNotNullOf throws if no laid-out row holds an editText view.
        val field = (0 until list.childCount).map { list.getChildAt(it) }
            .firstNotNullOf { it.findViewById<EditText>(R.id.editText) }
        field.setText("鶏")

        // Passing the first count as unlike makes the wait end only once the recount after the
        // edit has reached the label.
        assertEquals(0, shownCount(button, unlike = found))
        assertFalse(button.isEnabled)
    }

    @Test
    fun submittingHandsTheChosenFiltersBackToTheResultScreen() {
        var result: SearchParams? = null
        // The listener is bound to the activity's lifecycle, which is already resumed, so the
        // result is delivered as soon as the sheet sets it.
        activity.supportFragmentManager.setFragmentResultListener("key_search_filter_request", activity) { _, bundle: Bundle ->
            result = bundle.getParcelable("key_search_filter_result")
        }
        val button = submitButton()
        assertTrue(shownCount(button) > 0)

        button.performClick()
        // Polls for about five seconds. On timeout result stays null, and the !! below fails the
        // test.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) break
            Thread.sleep(50)
        }
        assertEquals("鶏", result!!.searchQuery)
        assertTrue(result!!.filterEnabled)
        // A search from the result screen comes back as a filter search.
        assertEquals(SearchSource.SEARCH_FILTER.id, result!!.searchType)
        // The params were built with threshold NONE and an empty list, and nothing was changed
        // before submitting, so isActive is expected to be false.
        assertFalse(result!!.isActive())
    }
}
