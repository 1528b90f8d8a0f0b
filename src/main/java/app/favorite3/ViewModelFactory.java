/*
 * Koin definition lambda that creates FavoriteViewModel: invoke casts its two arguments to a Scope
 * and a ParametersHolder and calls create. create ignores the parameters, resolves FavoriteApi,
 * UserApi, RecipeRepository and Context from the scope by class with no qualifier, and delegates
 * to FavoriteModule.createFavoriteTopViewModel.
 */
package app.favorite3;

import android.content.Context;

import app.api.FavoriteApi;
import app.api.UserApi;
import app.repository.RecipeRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelFactory extends Lambda implements Function2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    ViewModelFactory() {
        super(2);
    }

    public final FavoriteViewModel create(Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // All four types must be registered in Koin for this to resolve; none of them is taken
        // from the parameters holder.
        return FavoriteModule.createFavoriteTopViewModel((FavoriteApi) scope.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null), (UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null), (RecipeRepository) scope.get(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
