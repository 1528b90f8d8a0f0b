package feed.history;

import tv.every.delishkitchen.R;

/** View ids named as the point history bindings use them, valued from the app's R. */
public abstract class ViewIds {
    public static final int container = R.id.container;
    public static final int detail_view = R.id.detail_view;
    public static final int footer = R.id.footer;
    public static final int icon_view = R.id.icon_view;
    public static final int indicator = R.id.indicator;
    public static final int pager = R.id.pager;
    public static final int recycler_view = R.id.recycler_view;
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int tabs = R.id.tabs;
    public static final int toolbar = R.id.toolbar;
    public static final int value_view = R.id.value_view;
}
