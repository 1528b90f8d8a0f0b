package app.search;

import app.data.TrendRepository;
import app.history2.SearchHistoryStore;
import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel;

/**
 * Builds SearchTrendAndHistoryViewModel from three scope dependencies and ignores the parameters.
 */
final class SearchTrendAndHistoryViewModelFactory extends og.o_2 implements Function2 {
    public static final SearchTrendAndHistoryViewModelFactory INSTANCE = new SearchTrendAndHistoryViewModelFactory();

    SearchTrendAndHistoryViewModelFactory() {
        super(2);
    }

    public final SearchTrendAndHistoryViewModel create(ki.a_2 $this$viewModel, hi.a_2 it) {
        // All three are looked up without a qualifier, so each must have an unqualified definition
        // in scope.
        return new SearchTrendAndHistoryViewModel((TrendRepository) $this$viewModel.f(Reflection.getOrCreateKotlinClass(TrendRepository.class), null, null), (SearchHistoryStore) $this$viewModel.f(Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), null, null), (AnalyticsTracker) $this$viewModel.f(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((ki.a_2) obj, (hi.a_2) obj2);
    }
}
