package app.res;

import tv.every.delishkitchen.R;

/** Dimensions named as their callers use them, valued from the app's R. */
public abstract class DimenRes {
    public static final int chipMargin = R.dimen.chipMargin;
}
