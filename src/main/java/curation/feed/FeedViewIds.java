package curation.feed;

import tv.every.delishkitchen.R;

/**
 * View ids of the curation page and its recipe list, as the page's bindings map them.
 */
public abstract class FeedViewIds {
    public static final int appBarLayout = R.id.curation_app_bar;
    public static final int collapsingToolbar = R.id.curation_collapsing_toolbar;
    public static final int imageView = R.id.curation_header_image;
    public static final int toolbar = R.id.curation_toolbar;
    public static final int frameLayout = R.id.curation_content;
    public static final int swipeRefresh = R.id.curation_swipe_refresh;
    public static final int recyclerView = R.id.curation_recycler;
}
