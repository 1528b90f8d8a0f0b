package io;

import tv.every.delishkitchen.R;

/** View ids of the ranking screen's tabs and lists, valued from R. */
public abstract class ViewIds {
    public static final int appBar = R.id.appBar;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.viewPager;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int swipeRefresh = R.id.swipeRefresh;
}
