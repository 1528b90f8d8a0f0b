/*
 * Creates PremiumTopViewModel for Koin when the factory definition in ModuleDefinition is
 * resolved. invoke casts the Koin scope and the parameters holder and delegates to
 * createViewModel. createViewModel pulls PremiumPortalApi from the scope and builds a new view
 * model around it on each call.
 */
package app.portal;

import app.api.PremiumPortalApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelDefinition extends Lambda implements Function2 {

  public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

  ViewModelDefinition() {
    super(2);
  }

  public final PremiumTopViewModel createViewModel(
      org.koin.core.scope.Scope scope,
      org.koin.core.parameter.ParametersHolder argumentBundle
  ) {
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    // The parameters holder is checked for null but never used, so the view model takes no runtime
    // arguments.
    Intrinsics.checkNotNullParameter(argumentBundle, "it");
    // Resolves the API by class with no qualifier and no parameters, and it fails if no
    // PremiumPortalApi is registered.
    Object api = scope.get(Reflection.getOrCreateKotlinClass(PremiumPortalApi.class), null, null);
    return new PremiumTopViewModel(
        (PremiumPortalApi) api
    );
  }

  @Override
  public Object invoke(Object scope, Object parameters) {
    // The argument order must be the scope first and then the parameters, or the casts throw
    // ClassCastException.
    return createViewModel((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
  }
}
