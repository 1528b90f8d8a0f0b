/*
 * Holds the Koin module that declares the navigator, plus the factory method that builds an
 * AppNavigator from CommonPrefs and AppConfig; the module is built once, in the static
 * initializer.
 */
package app.di;

import app.history2.CommonPrefs;
import app.param.AppConfig;
import navigation.AppRouter;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class NavigatorModule {
   public static final NavigatorModule instance = new NavigatorModule();
   private static final Module module;

   private NavigatorModule() {
   }

   public static final AppRouter provideNavigator(NavigatorModule navigatorModule, CommonPrefs commonPrefs, AppConfig paramConfig) {
      return navigatorModule.createNavigator(commonPrefs, paramConfig);
   }

   private final AppRouter createNavigator(CommonPrefs commonPrefs, AppConfig paramConfig) {
      return new AppNavigator(commonPrefs, paramConfig);
   }

   public final Module getModule() {
      return module;
   }

   static {
      // The false argument is createdAtStart, so definitions in this module are not built eagerly.
      module = ModuleDSLKt.module(false, NavigatorModuleSetup.instance);
   }
}
