package app.favorite3;

import android.content.Context;

import app.api.FavoriteApi;
import app.api.UserApi;
import app.repository.RecipeRepository;

import ki.Scope;

import ng.Function2;

import og.Intrinsics;
import og.Lambda;
import og.Reflection;

final class ViewModelFactory extends Lambda implements Function2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    ViewModelFactory() {
        super(2);
    }

    /**
     * Each dependency is looked up from the scope by its class alone, with no qualifier. The
     * parameters are checked for null but never used.
     */
    public final FavoriteViewModel create(Scope scope, hi.a_2 parameters) {
        Intrinsics.i(scope, "$this$viewModel");
        Intrinsics.i(parameters, "it");
        return FavoriteModule.createFavoriteTopViewModel((FavoriteApi) scope.f(Reflection.b(FavoriteApi.class), null, null), (UserApi) scope.f(Reflection.b(UserApi.class), null, null), (RecipeRepository) scope.f(Reflection.b(RecipeRepository.class), null, null), (Context) scope.f(Reflection.b(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (hi.a_2) parameters);
    }
}
