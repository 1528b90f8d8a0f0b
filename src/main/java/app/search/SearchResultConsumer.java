/*
 * Observer callback for the view model's tag results. It posts HIDE_LOADING_PROGRESS first. Then,
 * for a non-null SearchTrendState, it hands the state and the view model's retry action to the
 * adapter's submitTrendData.
 */
package app.search;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import kotlin.Unit;

final class SearchResultConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final SearchCategoryAdapter adapter;
    final TopSearchKeywordFragment fragment;

    SearchResultConsumer(SearchCategoryAdapter searchCategoryAdapter, TopSearchKeywordFragment topSearchKeywordFragment) {
        super(1);
        this.adapter = searchCategoryAdapter;
        this.fragment = topSearchKeywordFragment;
    }

    public final void onSearchState(SearchCategoryAdapter.SearchTrendState searchTrendState) {
        // Posted before the null check, so a null emission still ends the loading indicator
        // without touching the adapter.
        EventRelay.INSTANCE.getMainThreadBus().post(new FlyerViewerEvent("HIDE_LOADING_PROGRESS"));
        if (searchTrendState == null) {
            return;
        }
        // viewModelOf is used because the fragment's view-model getter is private.
        this.adapter.submitTrendData(searchTrendState, TopSearchKeywordFragment.viewModelOf(this.fragment).getRetryAction());
    }

    @Override
    public Object invoke(Object searchTrendState) {
        onSearchState((SearchCategoryAdapter.SearchTrendState) searchTrendState);
        return Unit.INSTANCE;
    }
}
