package advertiser;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final Function0 fetcher;
    private final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager, Function0 fetcher) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(fetcher, "fetcher");
        this.layoutManager = layoutManager;
        this.fetcher = fetcher;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // With 20 items, positions 17 through 20 trigger a fetch.
        int lastVisiblePosition = this.layoutManager.findLastVisibleItemPosition();
        int itemCount = this.layoutManager.getItemCount();
        // Fetch more once the list is within three items of its end
        if (lastVisiblePosition <= itemCount && lastVisiblePosition >= itemCount - 3) {
            this.fetcher.invoke();
        }
    }
}
