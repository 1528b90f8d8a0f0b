/*
 * Koin factory lambda returning a new CustomMealMenuViewModel built on the RecipeApi from the
 * scope; caller parameters are not read.
 */
package app.res;

import app.api.RecipeApi;
import app.navigation.CustomMealMenuViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuCacheDefinition extends Lambda implements Function2 {
    public static final MenuCacheDefinition INSTANCE = new MenuCacheDefinition();

    MenuCacheDefinition() {
        super(2);
    }

    public final CustomMealMenuViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // RecipeApi is resolved by type with no qualifier at request time. This module declares no
        // RecipeApi, so another loaded module must provide it.
        return new CustomMealMenuViewModel((RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
