/*
 * Builds the premium Koin module once, from ModuleDefinition, and hands out that same instance.
 */
package app.portal;

public abstract class PremiumModule {

  private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false,
      ModuleDefinition.INSTANCE);

  public static final org.koin.core.module.Module getModule() {
    return module;
  }
}
