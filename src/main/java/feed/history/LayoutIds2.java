package feed.history;

import tv.every.delishkitchen.R;

/** The point history layouts, named as their callers use them, valued from the app's R. */
public abstract class LayoutIds2 {
    public static final int point_tabs = R.layout.point_tabs;
    public static final int point_list = R.layout.point_list;
    public static final int reward_list = R.layout.reward_list;
    public static final int pointLayoutId = R.layout.item_point_history;
    public static final int expirationDatesLayoutId = R.layout.item_point_expiration;
    public static final int headerLayoutId = R.layout.item_point_history_header;
    public static final int emptyStateLayoutId = R.layout.item_point_history_empty;
}
