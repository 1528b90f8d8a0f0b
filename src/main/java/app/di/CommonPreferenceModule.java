/*
 * Holds the Koin module that binds SettingsStore. MODULE is built once, when the class
 * initializes, by running CommonPreferenceModuleDefinition with createdAtStart false. The
 * definition's eager-creation branch is therefore skipped, and the store is built on first
 * request. getModule returns that same Module each time.
 */
package app.di;

import android.content.Context;

import app.abtest.AbTestPreferencesWrapper;
import app.history2.SettingsStore;

public final class CommonPreferenceModule {
  public static final CommonPreferenceModule INSTANCE = new CommonPreferenceModule();

  private static final org.koin.core.module.Module MODULE = org.koin.dsl.ModuleDSLKt.module(false, CommonPreferenceModuleDefinition.INSTANCE);

  private CommonPreferenceModule() {
  }

  // Accessor used by the module definition to reach the private factory method
  public static final SettingsStore provideCommonPreference(CommonPreferenceModule module, Context context) {
    return module.createCommonPreference(context);
  }

  public final org.koin.core.module.Module getModule() {
    return MODULE;
  }

  private final SettingsStore createCommonPreference(Context context) {
    // The wrapper is handed out only under the SettingsStore type.
    return new AbTestPreferencesWrapper(context);
  }
}
