/*
 * Koin factory lambda that builds a RecipeListViewModel from four dependencies resolved by type:
 * FavoriteApi, RecipeApi, UserApi and RecipeRepository. None of them is declared in
 * MenuModuleDefinition, so all four must come from other loaded modules. Parameters are ignored.
 */
package app.res;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.api.UserApi;
import app.myrecipe2.RecipeListViewModel;
import app.repository.RecipeRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuPageViewModelDefinition extends Lambda implements Function2 {
    public static final MenuPageViewModelDefinition INSTANCE = new MenuPageViewModelDefinition();

    MenuPageViewModelDefinition() {
        super(2);
    }

    public final RecipeListViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups run left to right, so the first missing type is the one that fails, and
        // later types are not requested.
        return new RecipeListViewModel((FavoriteApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null), (RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), (UserApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null), (RecipeRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
