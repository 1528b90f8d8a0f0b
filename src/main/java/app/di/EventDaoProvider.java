package app.di;

import app.db.dao.RecipeViewHistoryDao;
import tv.every.delishkitchen.core.db.AppDatabase;

public abstract class EventDaoProvider implements ag.a_2 {
  /**
   * The DAO comes from DatabaseModule.provideEventDao on the given AppDatabase.
   */
  public static RecipeViewHistoryDao provideEventDaoInstance(DatabaseModule instance,
      AppDatabase appDatabase) {
    return (RecipeViewHistoryDao) fe.b_2.d(instance.provideEventDao(appDatabase));
  }
}
