/*
 * Koin definition that SearchModuleConfig registers as a factory, so each FavoriteViewModel
 * request runs create and gets a new instance.
 */
package app.category;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.api.FavoriteApi;

/**
 * Koin definition for FavoriteViewModel. Its FavoriteApi is the one passed as the first definition
 * parameter.
 */
final class SearchViewModelFactory extends Lambda implements Function2 {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    SearchViewModelFactory() {
        super(2);
    }

    public final FavoriteViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        FavoriteApi favoriteApi = (FavoriteApi)parameters.elementAt(0, Reflection.getOrCreateKotlinClass(FavoriteApi.class));
        return new FavoriteViewModel(favoriteApi);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Bridge from the untyped Function2 call that Koin makes, with the scope first and the
        // parameters second.
        return this.create((Scope)scope, (ParametersHolder)parameters);
    }
}
