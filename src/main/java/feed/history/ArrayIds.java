package feed.history;

import tv.every.delishkitchen.R;

/** String arrays named as their callers use them, valued from the app's R. */
public abstract class ArrayIds {
    public static final int pointHistoryTabs = R.array.point_history_tabs;
}
