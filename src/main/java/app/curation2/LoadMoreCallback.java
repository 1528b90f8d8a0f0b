package app.curation2;

/**
 * Asked for the next page when a list nears its end.
 */
public interface LoadMoreCallback {
    void onLoadMore();
}
