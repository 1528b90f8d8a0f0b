/*
 * Koin definition function that builds PremiumPortalViewModel: invoke casts the scope and
 * parameters and calls createViewModel, which pulls PremiumPortalApi from the scope.
 */
package app.portal2;

import app.api.PremiumPortalApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ViewModelInitializer extends Lambda implements Function2 {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    ViewModelInitializer() {
        super(2);
    }

    public final PremiumPortalViewModel createViewModel(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolved with no qualifier and no parameters; resolution fails if no PremiumPortalApi is
        // defined in the loaded modules.
        return new PremiumPortalViewModel((PremiumPortalApi) scope.get(Reflection.getOrCreateKotlinClass(PremiumPortalApi.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return createViewModel((Scope) o, (ParametersHolder) o1);
    }
}
