package app.category;

import app.bundle.ArgumentBundle;

import ki.Scope;

import ng.Function2;

import og.Intrinsics;
import og.Lambda;
import og.Reflection;

import app.api.FavoriteApi;

/**
 * Koin definition for FavoriteViewModel. Its FavoriteApi comes from the scope, so FavoriteApi must
 * be registered there.
 */
final class SearchViewModelFactory extends Lambda implements Function2 {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    SearchViewModelFactory() {
        super(2);
    }

    public final FavoriteViewModel create(Scope scope, ArgumentBundle parameters) {
        Intrinsics.i(scope, "$this$viewModel");
        Intrinsics.i(parameters, "<name for destructuring parameter 0>");
        FavoriteApi favoriteApi = (FavoriteApi)parameters.b(0, Reflection.b(FavoriteApi.class));
        return new FavoriteViewModel((FavoriteApi)scope.f(Reflection.b(FavoriteApi.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope)scope, (ArgumentBundle)parameters);
    }
}
