/*
 * Holds the Koin module, built once at class load from ModuleConfig with createdAtStart false.
 * getModule returns that single instance.
 */
package search.suggest;

public abstract class SearchModule {
  private static final org.koin.core.module.Module module;

  static {
    org.koin.core.module.Module koinModule;
    koinModule = org.koin.dsl.ModuleDSLKt.module(false, ModuleConfig.INSTANCE);
    module = koinModule;
  }

  public static final org.koin.core.module.Module getModule() {
    return module;
  }
}
