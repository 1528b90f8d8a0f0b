/*
 * Koin factory lambda that creates a RecipeSearchViewModel around the RecipeApi from the scope;
 * parameters are ignored.
 */
package app.res;

import app.api.RecipeApi;
import app.navigation.RecipeSearchViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuStateDefinition extends Lambda implements Function2 {
    public static final MenuStateDefinition INSTANCE = new MenuStateDefinition();

    MenuStateDefinition() {
        super(2);
    }

    public final RecipeSearchViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // RecipeApi has no definition in this module. It must be provided by another loaded
        // module, or this lookup throws.
        return new RecipeSearchViewModel((RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
