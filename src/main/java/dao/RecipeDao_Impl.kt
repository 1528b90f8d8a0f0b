/*
 * Writes a recipe into the recipe table on the IO dispatcher. Each column is taken from the
 * recipe, and nested objects and lists become JSON text through Gson. The row is updated in place
 * when its id exists and inserted otherwise. After the write, Room's invalidation tracker is asked
 * to refresh so that observers of the table can learn of the change.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** RecipeDao on the app's Room database: nested values are stored as JSON text. */
class RecipeDao_Impl(private val db: RoomDatabase) : RecipeDao {
    private val gson = Gson()

    /**
     * Runs on Dispatchers.IO, so callers in main-thread coroutines do not block that thread.
     */
    override suspend fun upsert(recipe: RecipeDto) = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put("id", recipe.id)
            put("lead", recipe.lead)
            put("title", recipe.title)
            put("description", recipe.description)
            put("message", recipe.message)
            put("cooking_time", recipe.cookingTime)
            put("cooking_cost", recipe.cookingCost)
            put("calorie", recipe.calorie)
            put("servings", recipe.servings)
            put("rect_video", json(recipe.rectVideo))
            put("square_video", gson.toJson(recipe.squareVideo))
            put("recipe_servings", json(recipe.recipeServings))
            put("state", recipe.state)
            put("ingredient_groups", json(recipe.ingredientGroups))
            put("recipe_steps", json(recipe.recipeSteps))
            put("recipe_qas", json(recipe.recipeQas))
            put("recipe_tags", json(recipe.recipeTags))
            put("recipe_label", json(recipe.recipeLabel))
            put("advertiser", json(recipe.advertiser))
            put("food_creator", json(recipe.zenvoDex))
            put("is_pr", recipe.isPr)
            put("is_favorite", recipe.isFavorite)
            put("is_visible", recipe.isVisible)
            put("state_premium", recipe.statePremium)
            put("state_meal_menu", recipe.stateMealMenu)
            put("in_shopping_list", recipe.inShoppingList)
            put("is_checked", recipe.isChecked)
            put("banner", json(recipe.banner))
            put("nutrient_unit", recipe.nutrientUnit)
            put("nutrient", json(recipe.nutrient))
            put("primary_category", recipe.primaryCategory)
            put("cooking_reports", json(recipe.cookingReports))
        }
        val database = db.openHelper.writableDatabase
        // An update first: replacing the row would delete the view history that refers to it.
        if (database.update("recipe", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", arrayOf<Any>(recipe.id)) == 0) {
            // Reached only when the update matched no row. Example: for a stored recipe the update
            // returns 1 and this insert is skipped; for a new id it returns 0 and the row is
            // inserted. CONFLICT_ABORT makes a clashing insert fail instead of replacing a row.
            database.insert("recipe", SQLiteDatabase.CONFLICT_ABORT, values)
        }
        db.invalidationTracker.refreshVersionsAsync()
    }

    /**
     * A null value stays SQL NULL instead of becoming JSON text.
     */
    private fun json(value: Any?): String? = value?.let { gson.toJson(it) }

    companion object {
        /**
         * Lists no type converters; upsert turns nested values into JSON text itself.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
