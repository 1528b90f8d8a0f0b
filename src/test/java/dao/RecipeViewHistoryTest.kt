package dao

import android.app.Application
import app.di.DatabaseModule
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** Viewed recipes are kept on the device, latest first, and only the latest ones stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeViewHistoryTest {
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    private fun recipe(id: Long): RecipeDto =
        gson.fromJson("""{"id":$id,"title":"Recipe $id","square_video":{"url":"v$id"}}""", RecipeDto::class.java)

    @Test
    fun viewsAreListedLatestFirstAndTrimmed() = runBlocking {
        val db = DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        val recipes = db.getRecipeDao()
        val history = db.getViewHistoryTimeStampDao()
        // As the recipe viewer records a view: the recipe first, then its view time.
        suspend fun view(id: Long, at: String) {
            recipes.upsert(recipe(id))
            history.insert(ViewHistoryTimeStampDto(id, at))
        }

        view(1, "2026-01-01T10:00:00+09:00")
        view(2, "2026-01-01T11:00:00+09:00")
        view(3, "2026-01-01T12:00:00+09:00")
        // Viewing a recipe again moves it to the front instead of adding a second entry.
        view(1, "2026-01-01T13:00:00+09:00")
        assertEquals(listOf(1L, 3L, 2L), history.getRecipeViewHistories(10, 0))
        assertEquals(listOf(3L, 2L), history.getRecipeViewHistories(10, 1))

        history.deleteOldest(2)
        assertEquals(listOf(1L, 3L), history.getRecipeViewHistories(10, 0))
        db.close()
    }
}
