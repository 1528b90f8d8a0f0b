/*
 * The Koin factory function that builds a SuggestViewModel. It takes the SuggestApi from the scope
 * it is called in. ModuleConfig registers the single INSTANCE as the definition's creator. invoke
 * unwraps the untyped arguments and createViewModel builds the object.
 */
package search.suggest;

import app.api.SuggestApi;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ModuleFactories extends Lambda implements Function2 {
    public static final ModuleFactories INSTANCE;

    ModuleFactories() {
        super(2);
    }

    static {
        INSTANCE = new ModuleFactories();
    }

    public final SuggestViewModel createViewModel(org.koin.core.scope.Scope koinScope, org.koin.core.parameter.ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The parameters are checked for null but not used. The SuggestApi must already be
        // resolvable in koinScope, or Koin's get fails.
        return new SuggestViewModel((SuggestApi) koinScope.get(Reflection.getOrCreateKotlinClass(SuggestApi.class), null, null));
    }

    @Override
    public Object invoke(Object koinScope, Object parameters) {
        return createViewModel((org.koin.core.scope.Scope) koinScope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
