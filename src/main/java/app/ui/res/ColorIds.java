package app.ui.res;

import tv.every.delishkitchen.R;

/** Colours named as their callers use them, valued from the app's R. */
public abstract class ColorIds {
    public static final int refreshColor = R.color.refreshColor;
}
