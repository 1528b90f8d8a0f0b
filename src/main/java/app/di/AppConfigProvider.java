package app.di;

import app.param.AppConfig;

public abstract class AppConfigProvider implements ag.a_2 {
  /**
   * Static factory: AppConfig comes from ConfigProvider.provideCookingNoteConfig, passed through
   * fe.b_2.d and then cast.
   */
  public static AppConfig provideAppConfigInstance(ConfigProvider instance) {
    return (AppConfig) fe.b_2.d(instance.provideCookingNoteConfig());
  }
}
