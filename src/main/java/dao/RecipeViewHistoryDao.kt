package dao

import tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto

/** When each recipe was last viewed (table view_history_time_stamp, one row a recipe). */
interface RecipeViewHistoryDao {
    /** Records a view; a later view of the same recipe replaces its time. */
    suspend fun insert(history: ViewHistoryTimeStampDto)

    /** Keeps only the [keep] latest views. */
    suspend fun deleteOldest(keep: Int)

    /** The ids of viewed recipes, latest first: [koinUserId] of them after skipping [limit]. */
    suspend fun getRecipeViewHistories(koinUserId: Int, limit: Int): List<Long>?
}
