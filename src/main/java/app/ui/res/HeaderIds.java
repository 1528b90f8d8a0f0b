package app.ui.res;

import tv.every.delishkitchen.R;

/** View and action ids named as their callers use them, valued from the app's R. */
public abstract class HeaderIds {
    public static final int titleView = R.id.titleView;
}
