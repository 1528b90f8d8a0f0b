package app.calendar.recipes;

import tv.every.delishkitchen.R;

/** View ids of the recommend screen's layouts, named as their bindings use them, valued from R. */
public abstract class ViewIds {
    public static final int frame = R.id.frame;
    public static final int toolbar = R.id.toolbar;
    public static final int container = R.id.container;
    public static final int recyclerView = R.id.recyclerView;
    public static final int emptyText = R.id.emptyText;
    public static final int stickyHeader = R.id.stickyHeader;
    public static final int stickyHeaderText = R.id.stickyHeaderText;
    public static final int text = R.id.text;
}
