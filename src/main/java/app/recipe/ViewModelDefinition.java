/*
 * Koin's creation lambda for RecipeListViewModel: Koin invokes it with the resolving scope and
 * call parameters. It ignores the parameters, resolves five dependencies from the scope and hands
 * them to RecipeModuleKt.createRecipeItemViewModel.
 */
package app.recipe;

import android.content.Context;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ViewModelDefinition extends Lambda implements Function2 {
    public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

    ViewModelDefinition() {
        super(2);
    }

    public final RecipeListViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get uses no qualifier and no parameters and throws if the type has no definition,
        // so RecipeApi, FavoriteApi, UserLocationRepository, Context and CommonPrefs must all be
        // registered.
        return RecipeModuleKt.createRecipeItemViewModel((RecipeApi) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), (FavoriteApi) viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null), (UserLocationRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null), (Context) viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CommonPrefs) viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
