/*
 * Holds the Koin module that binds AdUnitInfoProvider as a singleton. MODULE is built once, at
 * class initialization, from StatusModuleDefinition with createdAtStart false. getModule returns
 * that same instance each time.
 */
package app.di;

import app.config.AdUnitInfoProvider;

public final class StatusModule {
  public static final StatusModule INSTANCE = new StatusModule();

  private static final org.koin.core.module.Module MODULE = org.koin.dsl.ModuleDSLKt.module(false, StatusModuleDefinition.INSTANCE);

  private StatusModule() {
  }

  // Accessor used by the module definition to reach the private factory method
  public static final AdUnitInfoProvider provideStatus(StatusModule module) {
    return module.createStatus();
  }

  public final org.koin.core.module.Module getModule() {
    return MODULE;
  }

  private final AdUnitInfoProvider createStatus() {
    return new AdUnitInfoProvider();
  }
}
