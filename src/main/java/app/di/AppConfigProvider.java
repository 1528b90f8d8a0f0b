package app.di;

import app.param.AppConfig;

public abstract class AppConfigProvider implements dagger.internal.Factory {
  /**
   * Static factory: AppConfig comes from ConfigProvider.provideCookingNoteConfig, passed through
   * dagger.internal.Preconditions.checkNotNullFromProvides and then cast.
   */
  public static AppConfig provideAppConfigInstance(ConfigProvider instance) {
    return (AppConfig) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCookingNoteConfig());
  }
}
