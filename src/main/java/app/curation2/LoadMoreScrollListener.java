/*
 * Abstract RecyclerView scroll listener that calls LoadMoreCallback.onLoadMore whenever a scroll
 * leaves one of the last three items visible. Subclasses supply onLoadMore and must tolerate
 * repeated calls, because the check runs on every scroll event.
 */
package app.curation2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener implements LoadMoreCallback {

    private final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LinearLayoutManager linearLayoutManager) {
        super();
        Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        super.onScrolled(view, dx, dy);

        int lastVisible = this.layoutManager.findLastVisibleItemPosition();
        int lastItemIndex = this.layoutManager.getItemCount() - 1;
        int startLoadThreshold = lastItemIndex - 2;

        // Example: with 20 items the last index is 19 and the threshold 17, so a visible last
        // position of 17, 18 or 19 triggers a load. With no items, both the last index and
        // NO_POSITION are -1, so -3 <= -1 <= -1 holds and it triggers as well.
        if (startLoadThreshold <= lastVisible && lastVisible <= lastItemIndex) {
            onLoadMore();
        }
    }
}
