/*
 * Tests FavoriteRepository over HTTP. Before each test an anonymous user is signed in and stored
 * in prefs, and both the repository and a RecipeApi are built on that one Retrofit client. The
 * helpers fetch a recipe, list the favorite ids through searchRecipes, and fold the callbacks of
 * toggleFavorite into a single return value. The tests cover adding and removing, newest-first
 * order with a login appeal on the third favorite, and an error for an id the backend lacks.
 */
package tv.every.delishkitchen.repos

import android.app.Application
import api.AuthInterceptor
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** Favorites through the repository the favorite screens use, against the backend stand-in. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class FavoriteRepositoryTest {
    /**
     * Assigned in signIn. JUnit makes a new test instance for each test, so every test gets fresh
     * objects.
     */
    private lateinit var repository: FavoriteRepository
    private lateinit var recipeApi: RecipeApi

    @Before
    fun signIn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = retrofit.create(SigninApi::class.java)
            .signinAnonymously(Device("test", "15", "favorite-test-device", null)).data.user
        repository = FavoriteRepository(retrofit.create(FavoriteApi::class.java))
        recipeApi = retrofit.create(RecipeApi::class.java)
    }

    /**
     * Blocks on the suspend call and unwraps the response down to its recipe.
     */
    private fun recipe(id: Long): RecipeDto = runBlocking { recipeApi.getRecipe(id, true) }.data.recipe

    private fun favoriteIds(): List<Long> = runBlocking {
        // Returns the recipe ids of the response body in the order the backend sends them.
        // body()!! throws if the response has no body.
        repository.searchRecipes("", 1, 20, false, 0L).body()!!.data.recipes.map { it.id }
    }

    /**
     * toggleFavorite gets three callbacks. The first and third both store their argument in
     * outcome, and the second appends to appeals. The helper returns what the last of the first or
     * third received, or null if neither ran.
     */
    private fun toggle(dto: RecipeDto, appeals: MutableList<String> = mutableListOf()): Any? {
        var outcome: Any? = null
        runBlocking { repository.toggleFavorite(dto, { outcome = it }, { appeals.add(it) }, { outcome = it }) }
        return outcome
    }

    @Test
    fun aFavoriteAddedShowsInTheListAndGoesWhenRemoved() {
        val dto = recipe(1001)
        assertFalse(dto.isFavorite)

        assertTrue(toggle(dto) is FavoriteRepository.FavoriteResult.Favorited)
        assertEquals(listOf(1001L), favoriteIds())

        // The test sets isFavorite on the object by hand before the second toggle, which then
        // reports Removed.
        dto.isFavorite = true
        assertTrue(toggle(dto) is FavoriteRepository.FavoriteResult.Removed)
        assertEquals(emptyList<Long>(), favoriteIds())
    }

    @Test
    fun theNewestFavoriteComesFirstAndTheThirdOneAsksAnAnonymousUserToLogIn() {
        val appeals = mutableListOf<String>()
        toggle(recipe(1001), appeals)
        toggle(recipe(1002), appeals)
        // Two favorites raise no appeal, so the one counted below must come from the third toggle.
        assertTrue(appeals.isEmpty())
        toggle(recipe(1003), appeals)

        assertEquals(1, appeals.size)
        // The list runs newest first, so the order is the reverse of the toggles.
        assertEquals(listOf(1003L, 1002L, 1001L), favoriteIds())
    }

    @Test
    fun aRecipeTheBackendDoesNotKnowIsReportedAsAnError() {
        // The id is replaced with one the backend has no recipe for, while the other fields stay
        // valid.
        val unknown = recipe(1001).copy(id = 999999L)
        val outcome = toggle(unknown)
        assertTrue(outcome is Throwable)
        // The failure must be a plain error, not the favorite-limit exception.
        assertFalse(outcome is FavoriteRepository.ReachedFavoriteLimitException)
    }
}
