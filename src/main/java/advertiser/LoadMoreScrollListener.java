package advertiser;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ng.a_2;

import og.n_2;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final a_2 fetcher;
    private final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager, a_2 fetcher) {
        n_2.i(layoutManager, "layoutManager");
        n_2.i(fetcher, "fetcher");
        this.layoutManager = layoutManager;
        this.fetcher = fetcher;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        n_2.i(recyclerView, "recyclerView");
        // With 20 items, positions 17 through 20 trigger a fetch.
        int lastVisiblePosition = this.layoutManager.m2();
        int itemCount = this.layoutManager.j0();
        // Fetch more once the list is within three items of its end
        if (lastVisiblePosition <= itemCount && lastVisiblePosition >= itemCount - 3) {
            this.fetcher.invoke();
        }
    }
}
