/*
 * Static Dagger helper that takes the DAO from the given AppDatabase through
 * DatabaseModule.provideEventDao and throws if it is null.
 */
package app.di;

import dao.RecipeViewHistoryDao;
import tv.every.delishkitchen.core.db.AppDatabase;

public abstract class EventDaoProvider implements dagger.internal.Factory {
  public static RecipeViewHistoryDao provideEventDaoInstance(DatabaseModule instance,
      AppDatabase appDatabase) {
    return (RecipeViewHistoryDao) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventDao(appDatabase));
  }
}
