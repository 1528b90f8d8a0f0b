/*
 * Room database that declares accessors for the recipe DAO and the view-history DAO.
 * AppDatabase_Impl supplies both.
 */
package tv.every.delishkitchen.core.db;

import androidx.room.RoomDatabase;

import dao.RecipeDao;
import dao.RecipeViewHistoryDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RecipeDao getRecipeDao();

    public abstract RecipeViewHistoryDao getViewHistoryTimeStampDao();
}
