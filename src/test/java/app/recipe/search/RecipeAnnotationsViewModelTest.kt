/*
 * Builds RecipeAnnotationsViewModel over a RecipeApi whose port nothing listens on, and tests only
 * its local filter logic. The first test changes one field of the starting search params at a time
 * and checks hasActiveFilter after the main looper runs. The second parses the JSON from
 * buildAnnotationsQuery for a short keyword and compares the raw string for a long one.
 */
package app.recipe.search

import android.app.Application
import android.os.Looper
import app.abtest.AbTestPreferencesWrapper
import app.api.RecipeApi
import app.menu.SearchSource
import app.menu.ThresholdLevel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The result screen's filters: when they count as set, and the query they are logged under. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeAnnotationsViewModelTest {
    private fun viewModel(keyword: String): RecipeAnnotationsViewModel {
        val app = RuntimeEnvironment.getApplication()
        // Nothing answers here: the annotation list stays empty, the filters do not need it.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(RecipeApi::class.java)
        val viewModel = RecipeAnnotationsViewModel(api, "recommendation", keyword, SearchSource.SEARCH, AbTestPreferencesWrapper(app))
        // Runs the work queued on the main looper during construction before the test reads any
        // state.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aFilterCountsAsSetOnlyWhenItDiffersFromTheReset() {
        val viewModel = viewModel("鶏")
        val start = viewModel.getSearchParamsState().value!!
        assertFalse(viewModel.hasActiveFilter())

        viewModel.setSearchParams(start.copy(sectionId = ThresholdLevel.SIX_HUNDRED.value))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.hasActiveFilter())

        // Built from start, not from the previous params, so only filterEnabled differs from the
        // starting state here.
        viewModel.setSearchParams(start.copy(filterEnabled = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.hasActiveFilter())
    }

    @Test
    fun theLoggedQueryHoldsEveryFilterAndFallsBackToTheShortenedWordWhenTooLong() {
        val short = JsonParser.parseString(viewModel("鶏").buildAnnotationsQuery()).asJsonObject
        assertEquals("鶏", short["q"].asString)
        assertEquals(SearchSource.SEARCH.id, short["e"].asInt)
        // With no filter set, the query holds the NONE threshold and an empty a array.
        assertEquals(ThresholdLevel.NONE.value, short["c"].asInt)
        assertEquals(0, short["a"].asJsonArray.size())

        // A 120-character keyword gives a query holding only q, cut to its first 92 characters;
        // the e, c and a keys are dropped.
        val long = viewModel("a".repeat(120)).buildAnnotationsQuery()
        assertEquals("{\"q\":\"" + "a".repeat(92) + "\"}", long)
    }
}
