/*
 * Static Dagger helper returning the AppRouter that AppNavigatorFactory.createNavigator builds
 * from CommonPrefs and AppConfig; a null result throws NullPointerException.
 */
package app.di;

import app.history2.CommonPrefs;
import app.param.AppConfig;
import navigation.AppRouter;

public abstract class SyncRepositoryProvider implements dagger.internal.Factory {
  public static AppRouter provideSyncRepository(AppNavigatorFactory $this,
      CommonPrefs commonPreference, AppConfig appConfig) {
    return (AppRouter) dagger.internal.Preconditions.checkNotNullFromProvides($this.createNavigator(commonPreference, appConfig));
  }
}
