package curation.feed;

/** Data-binding property ids of the curation page's list. */
public abstract class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
