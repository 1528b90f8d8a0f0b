/*
 * Exposes the Koin module, built once when the class loads from MealMenusModuleInit, that
 * registers the meal menu view models.
 */
package app.mealmenu.ui;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class MealMenusModule {
   private static final Module module = ModuleDSLKt.module(false, MealMenusModuleInit.INSTANCE);

   public static final Module getModule() {
      return module;
   }
}
