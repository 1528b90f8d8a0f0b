package shared;

import tv.every.delishkitchen.R;

/** View ids of the recipe list and toolbar container screens, valued from R. */
public abstract class ViewIds {
    public static final int content_frame = R.id.content_frame;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int toolbar = R.id.toolbar;
}
