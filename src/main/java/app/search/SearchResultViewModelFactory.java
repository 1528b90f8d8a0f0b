/*
 * Koin factory lambda that creates a RecipeSearchViewModel from the scope's RecipeApi and the
 * caller's SearchParams. SearchModuleDefinition registers INSTANCE as a factory, so each request
 * builds a fresh view model with its own parameters.
 */
package app.search;

import app.api.RecipeApi;
import app.search.filter.RecipeSearchViewModel;
import app.search.filter.SearchParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

final class SearchResultViewModelFactory extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final SearchResultViewModelFactory INSTANCE = new SearchResultViewModelFactory();

    SearchResultViewModelFactory() {
        super(2);
    }

    public final RecipeSearchViewModel create(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder parameters) {
        // The SearchParams must be the first parameter; nothing else is read.
        SearchParams searchParams = (SearchParams) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(SearchParams.class));
        // RecipeApi is looked up by type with no qualifier in the scope Koin passes to invoke.
        return new RecipeSearchViewModel((RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), searchParams);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
