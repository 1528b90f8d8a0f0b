/*
 * Records recipe views, trims them to the latest few and pages through them. Each call runs on the
 * IO dispatcher, and each write is followed by a refresh of Room's invalidation tracker.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto

/** RecipeViewHistoryDao on the app's Room database. */
class ViewHistoryTimeStampDao_Impl(private val db: RoomDatabase) : RecipeViewHistoryDao {

    override suspend fun insert(history: ViewHistoryTimeStampDto) = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put("recipe_id", history.recipeId)
            put("viewed_at", history.viewedAt)
        }
        // CONFLICT_REPLACE deletes a row that clashes on a unique key before inserting, so a
        // repeated view does not fail.
        db.openHelper.writableDatabase.insert("view_history_time_stamp", SQLiteDatabase.CONFLICT_REPLACE, values)
        db.invalidationTracker.refreshVersionsAsync()
    }

    override suspend fun deleteOldest(keep: Int) = withContext(Dispatchers.IO) {
        // Example: with five rows and keep 3, the subquery picks the three latest recipe ids and
        // the two older rows are deleted. With keep 0, every row is deleted.
        db.openHelper.writableDatabase.execSQL(
            "DELETE FROM view_history_time_stamp WHERE recipe_id NOT IN " +
                "(SELECT recipe_id FROM view_history_time_stamp ORDER BY viewed_at DESC LIMIT ?)",
            arrayOf<Any>(keep)
        )
        db.invalidationTracker.refreshVersionsAsync()
    }

    override suspend fun getRecipeViewHistories(koinUserId: Int, limit: Int): List<Long>? = withContext(Dispatchers.IO) {
        // The first argument binds to LIMIT and the second to OFFSET. Each step of the list
        // builder moves the cursor on from before the first row, so ids come out latest first.
        db.query(
            "SELECT recipe_id FROM view_history_time_stamp ORDER BY viewed_at DESC LIMIT ? OFFSET ?",
            arrayOf<Any?>(koinUserId, limit)
        ).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.getLong(0) }
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
