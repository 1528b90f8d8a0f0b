/*
 * Builds the search tab's view model on Retrofit APIs pointed at the local backend stub, with Gson
 * mapping snake_case field names. Each test calls reload, waits for one LiveData to fill, then
 * fetches the same data straight from the APIs and compares ids. The view model is therefore
 * checked against whatever the backend's data holds, not against fixed values. The A/B pattern,
 * stored through AbTestPreferencesWrapper before the view model is built, decides whether premium
 * recipes appear.
 */
package tv.every.delishkitchen.ui.top.search

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.abtest.AbTestPreferencesWrapper
import app.api.CategoryApi
import app.api.RecipeApi
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.search.CategoryDto

/** The search tab's top: the backend's categories and scenes, and the premium diet carousel for the "test1" pattern only. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class TopSearchKeywordViewModelTest {
    private lateinit var app: Application
    private lateinit var categoryApi: CategoryApi
    private lateinit var recipeApi: RecipeApi

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Backend.start(0) picks any free port, or returns the port of a server that is already
        // running. Repeated setUp calls therefore share one server and its in-memory state.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        categoryApi = retrofit.create(CategoryApi::class.java)
        recipeApi = retrofit.create(RecipeApi::class.java)
    }

    /**
     * Polls up to 100 times, 50 ms apart, and idles the main looper each time so that posted
     * values arrive. It returns null if nothing comes within about five seconds; the callers' !!
     * or cast then turns that null into a failure.
     */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (data.value != null) break
            Thread.sleep(50)
        }
        return data.value
    }

    /**
     * Casts each element to CategoryDto, so the lists are compared by their ids in order and
     * nothing else.
     */
    private fun ids(list: List<*>) = list.map { (it as CategoryDto).id }

    @Test
    fun theTopListsTheBackendsCategoriesAndScenes() {
        val viewModel = TopSearchKeywordViewModel(app, categoryApi, recipeApi, AbTestPreferencesWrapper(app))
        viewModel.reload()

        val state = awaitValue(viewModel.tagResults)!!
        val categories = runBlocking { categoryApi.getCategories(2) }.data.tags
        val scenes = runBlocking { categoryApi.getCategoriesByType("scene", 2) }.data.tags
        // Stops a pass where both sides are simply empty.
        assertTrue(categories.isNotEmpty() && scenes.isNotEmpty())
        assertEquals(ids(categories), ids(state.categoryList))
        assertEquals(ids(scenes), ids(state.sceneList))
        // Without the test1 pattern, no premium recipes are posted.
        assertNull(viewModel.premiumRecipes.value)
    }

    @Test
    fun theTest1PatternAddsThePremiumDietRecipes() {
        val abTest = AbTestPreferencesWrapper(app)
        abTest.setPremiumAddPremiumRecipeCarouselOnCategorySearch("test1")
        val viewModel = TopSearchKeywordViewModel(app, categoryApi, recipeApi, abTest)
        viewModel.reload()

        val premium = awaitValue(viewModel.premiumRecipes) as RecipeDto.PremiumRecipes
        // Asks the backend directly for the diet premium recipes. The carousel must hold the same
        // recipes in the same order.
        val diet = runBlocking { recipeApi.getPremiumRecipes("diet") }.body()!!.data.recipes
        assertTrue(diet.isNotEmpty())
        assertEquals(diet.map { it.id }, premium.recipes.map { it.id })
    }
}
