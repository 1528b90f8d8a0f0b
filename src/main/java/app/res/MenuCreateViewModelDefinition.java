/*
 * Koin factory lambda that builds a RecipeDetailViewModel from a RecipeApi and a
 * RecipeViewRecorder looked up by type in the requesting scope. MenuModuleDefinition registers
 * only this lambda and declares neither type, so both must be supplied by other loaded modules.
 * Parameters are ignored.
 */
package app.res;

import app.api.RecipeApi;
import app.recipe4.RecipeViewRecorder;
import recipedetail.RecipeDetailViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuCreateViewModelDefinition extends Lambda implements Function2 {
    public static final MenuCreateViewModelDefinition INSTANCE = new MenuCreateViewModelDefinition();

    MenuCreateViewModelDefinition() {
        super(2);
    }

    public final RecipeDetailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups run in argument order, so if RecipeApi is missing, the recorder is never
        // requested.
        return new RecipeDetailViewModel((RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), (RecipeViewRecorder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeViewRecorder.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
