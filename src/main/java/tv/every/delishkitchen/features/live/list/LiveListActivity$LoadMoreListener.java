/*
 * Scroll listener for the live list whose load-more callback asks the owning activity's
 * LiveViewModel for more lives.
 */
package tv.every.delishkitchen.features.live.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.curation2.LoadMoreScrollListener;

public final class LiveListActivity$LoadMoreListener extends LoadMoreScrollListener {
    final LiveListActivity activity;

    LiveListActivity$LoadMoreListener(LinearLayoutManager layoutManager, LiveListActivity activity) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Goes through the static accessor because getViewModel is private to the activity.
        LiveListActivity.viewModelOf(this.activity).loadMore();
    }
}
