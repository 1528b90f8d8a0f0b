/*
 * Koin factory lambda that builds a RecipeAnnotationsViewModel. It takes a RecipeApi and a
 * SettingsStore from the calling scope and the other three constructor arguments from the caller's
 * parameters. SearchModuleDefinition registers its singleton INSTANCE as a factory definition, so
 * every request gets a new view model.
 */
package app.search;

import app.api.RecipeApi;
import app.history2.SettingsStore;
import app.menu.SearchSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import app.recipe.search.RecipeAnnotationsViewModel;

final class SearchHistoryViewModelFactory extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final SearchHistoryViewModelFactory INSTANCE = new SearchHistoryViewModelFactory();

    SearchHistoryViewModelFactory() {
        super(2);
    }

    public final RecipeAnnotationsViewModel create(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder parameters) {
        // Callers must pass two Strings, then a SearchSource, in exactly this order; indexes
        // 0, 1 and 2 are read by position.
        String firstArgument = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        String secondArgument = (String) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        SearchSource source = (SearchSource) parameters.elementAt(2, Reflection.getOrCreateKotlinClass(SearchSource.class));
        // Both get calls resolve by type from the scope with no qualifier, and resolution fails if
        // either type has no definition there.
        return new RecipeAnnotationsViewModel((RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), firstArgument, secondArgument, source, (SettingsStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
