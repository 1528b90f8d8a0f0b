/*
 * Supplies the factory function Koin calls to create the AppRouter singleton: it takes the
 * resolving scope and parameters, looks up CommonPrefs and AppConfig in that scope, and passes
 * both to NavigatorModule.provideNavigator.
 */
package app.di;

import app.history2.CommonPrefs;
import app.param.AppConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.AppRouter;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Koin definition that builds the navigator singleton from its dependencies.
final class NavigatorDefinition extends Lambda implements Function2 {
   public static final NavigatorDefinition instance = new NavigatorDefinition();

   NavigatorDefinition() {
      // Arity 2 matches the scope and parameters pair that invoke receives.
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return this.resolveNavigator((Scope)scope, (ParametersHolder)parameters);
   }

   public final AppRouter resolveNavigator(Scope $this$single, ParametersHolder it) {
      // The parameters holder is unused, and both dependencies are fetched by type alone, with no
      // qualifier and no parameters.
      return NavigatorModule.provideNavigator(NavigatorModule.instance,
              (CommonPrefs)$this$single.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
              (AppConfig)$this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null));
   }
}
