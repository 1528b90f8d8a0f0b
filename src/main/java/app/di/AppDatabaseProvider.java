/*
 * Static Dagger helper returning the Room AppDatabase that DatabaseModule.provideAppDatabase
 * builds for the given Context, with a null result rejected.
 */
package app.di;

import android.content.Context;

import tv.every.delishkitchen.core.db.AppDatabase;

public abstract class AppDatabaseProvider implements dagger.internal.Factory {
  public static AppDatabase provideAppDatabaseInstance(DatabaseModule instance, Context context) {
    return (AppDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
