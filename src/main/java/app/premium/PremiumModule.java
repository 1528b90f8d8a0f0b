/*
 * Holds one Koin module, built once when the class loads, that registers PremiumViewModel as a
 * factory binding.
 */
package app.premium;

public abstract class PremiumModule {
   private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, PremiumModuleDefinition.INSTANCE);

   public static final org.koin.core.module.Module getModule() {
      return module;
   }
}
