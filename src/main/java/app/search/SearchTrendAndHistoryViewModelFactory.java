/*
 * Koin factory lambda that builds a SearchTrendAndHistoryViewModel entirely from the scope. It
 * resolves a SearchTrendApi, a SearchHistoryStore and an AnalyticsTracker by type with no
 * qualifier. It ignores its parameters, so callers need pass none. SearchModuleDefinition
 * registers its INSTANCE as a factory.
 */
package app.search;

import app.api.SearchTrendApi;
import app.history2.SearchHistoryStore;
import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel;

final class SearchTrendAndHistoryViewModelFactory extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final SearchTrendAndHistoryViewModelFactory INSTANCE = new SearchTrendAndHistoryViewModelFactory();

    SearchTrendAndHistoryViewModelFactory() {
        super(2);
    }

    public final SearchTrendAndHistoryViewModel create(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder it) {
        // The three lookups run in argument order; if any type lacks a definition in the scope,
        // resolution fails before the constructor runs.
        return new SearchTrendAndHistoryViewModel((SearchTrendApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchTrendApi.class), null, null), (SearchHistoryStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), null, null), (AnalyticsTracker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
