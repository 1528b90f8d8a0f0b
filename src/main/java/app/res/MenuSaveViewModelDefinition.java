/*
 * Koin factory lambda that produces a SearchTrendViewModel from SearchTrendApi, SearchHistoryStore
 * and AnalyticsTracker, each resolved by type from the requesting scope. Caller parameters are
 * ignored.
 */
package app.res;

import app.api.SearchTrendApi;
import app.history2.SearchHistoryStore;
import app.logging.AnalyticsTracker;
import app.navigation.SearchTrendViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuSaveViewModelDefinition extends Lambda implements Function2 {
    public static final MenuSaveViewModelDefinition INSTANCE = new MenuSaveViewModelDefinition();

    MenuSaveViewModelDefinition() {
        super(2);
    }

    public final SearchTrendViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // None of the three types is declared in this module. The lookups run in constructor
        // order, and a missing one throws at the moment the view model is requested.
        return new SearchTrendViewModel((SearchTrendApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchTrendApi.class), null, null), (SearchHistoryStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), null, null), (AnalyticsTracker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
