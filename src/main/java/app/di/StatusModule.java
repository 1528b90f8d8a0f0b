package app.di;

import app.config.AdUnitInfoProvider;

public final class StatusModule {
  public static final StatusModule INSTANCE = new StatusModule();

  /**
   * Built once at class init; getModule always returns this object.
   */
  private static final gi.a_2 MODULE = li.b_2.b(false, StatusModuleDefinition.INSTANCE, 1, null);

  private StatusModule() {
  }

  // Accessor used by the module definition to reach the private factory method
  public static final AdUnitInfoProvider provideStatus(StatusModule module) {
    return module.createStatus();
  }

  public final gi.a_2 getModule() {
    return MODULE;
  }

  /**
   * Returns a new AdUnitInfoProvider on each call.
   */
  private final AdUnitInfoProvider createStatus() {
    return new AdUnitInfoProvider();
  }
}
