package app.res2;

import tv.every.delishkitchen.R;

/** View and action ids named as their callers use them, valued from the app's R. */
public abstract class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int frameLayout = R.id.frameLayout;
    public static final int subtitleText = R.id.subtitleText;
    public static final int dividerView = R.id.dividerView;
    public static final int titleText = R.id.titleText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int mainImage = R.id.mainImage;
}
