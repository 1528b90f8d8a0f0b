/*
 * Builds the Room database and hands out its view-history DAO; provideEventDao needs the
 * AppDatabase that provideAppDatabase returns.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import dao.RecipeViewHistoryDao;
import app.db.migration.DatabaseMigrations;
import tv.every.delishkitchen.core.db.AppDatabase;

public final class DatabaseModule {
  public final AppDatabase provideAppDatabase(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // Room stores this database under the name delish_database. With no destructive fallback set,
    // Room throws when opening if an upgrade path is not covered by the two registered migrations.
    RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "delish_database")
        .addMigrations(DatabaseMigrations.migration1(), DatabaseMigrations.migration2())
        .build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(context,…2_3)\n            .build()");
    return (AppDatabase) database;
  }

  public final RecipeViewHistoryDao provideEventDao(AppDatabase appDatabase) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
    return appDatabase.getViewHistoryTimeStampDao();
  }
}
