package history;

import tv.every.delishkitchen.R;

/** View ids of the recipe view history's layouts, named as their bindings use them, valued from the app's R. */
public abstract class LayoutIds {
    public static final int toolbar = R.id.toolbar;
    public static final int container = R.id.container;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int recycler_view = R.id.recycler_view;
    public static final int message_text = R.id.message_text;
    public static final int progress_bar = R.id.progress_bar;
}
